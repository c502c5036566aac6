package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.hdodenhof.circleimageview.CircleImageView

/** The views of R.layout.layout_interest_message that InterestMessageView binds. */
class InterestMessageBinding(
    val root: ConstraintLayout,
    val bottomAlpha: View,
    val divider: View,
    val info: TextView,
    val nickname: TextView,
    val remainDay: TextView,
    val text: TextView,
    val thumbnail: CircleImageView
)
