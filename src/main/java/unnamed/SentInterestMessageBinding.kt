package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norlanor.presenter.interest.view.InterestBackgroundSkinView
import com.norlanor.presenter.interest.view.InterestForegroundSkinView
import com.norlanor.presenter.interest.view.InterestMessageView

/** The views of R.layout.activity_sent_interest_message that SentInterestMessageActivity binds. */
class SentInterestMessageBinding(
    val root: ConstraintLayout,
    val imageBack: AppCompatImageView,
    val skinBackground: InterestBackgroundSkinView,
    val skinForeground: InterestForegroundSkinView,
    val messageView: InterestMessageView
)
