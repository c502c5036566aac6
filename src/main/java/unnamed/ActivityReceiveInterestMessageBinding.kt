/*
 * Inflates activity_receive_interest_message and gathers its ten views into one holder through the
 * companion's inflate. Each view's type comes from the constructor parameter it fills, so each
 * findViewById call is typed by inference.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.DorvaLia.R
import com.norlanor.presenter.interest.view.InterestBackgroundSkinView
import com.norlanor.presenter.interest.view.InterestForegroundSkinView

/** The views of R.layout.activity_receive_interest_message that ReceiveInterestMessageActivity binds. */
class ActivityReceiveInterestMessageBinding(
    val root: ConstraintLayout,
    val viewpager: ViewPager2,
    val skinBackground: InterestBackgroundSkinView,
    val skinForeground: InterestForegroundSkinView,
    val buttonBack: View,
    val buttonDeny: View,
    val buttonHeart: View,
    val messageText: TextView,
    val tooltip: View,
    val loadingView: View
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityReceiveInterestMessageBinding {
            // With a null parent the layout's root is returned unattached, and it must be a
            // ConstraintLayout or the cast throws.
            val v = inflater.inflate(R.layout.activity_receive_interest_message, null, false) as ConstraintLayout
            // Each !! throws NullPointerException at the first id the layout lacks, so no binding
            // is built with a missing view.
            return ActivityReceiveInterestMessageBinding(
                v, v.findViewById(R.id.viewpager)!!, v.findViewById(R.id.skin_background)!!,
                v.findViewById(R.id.skin_foreground)!!, v.findViewById(R.id.button_back)!!,
                v.findViewById(R.id.button_deny)!!, v.findViewById(R.id.button_heart)!!,
                v.findViewById(R.id.message_text)!!, v.findViewById(R.id.tooltip)!!, v.findViewById(R.id.loading_view)!!
            )
        }
    }
}
