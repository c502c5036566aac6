package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import com.norlanor.presenter.ui.ProfileBadgeView

/**
 * A live user card of the home strip (R.layout.item_main_live_card), as MainLiveUserViewHolder and its click
 * handlers bind it. [statusView] is the card's selection overlay: shown while a first tap waits for the second,
 * hidden again after the wait and when the row leaves the window.
 */
class LiveCardBinding(val root: ConstraintLayout) {
    @JvmField val labelText: TextView = root.findViewById(R.id.live_card_label)!!
    @JvmField val photo: ImageView = root.findViewById(R.id.live_card_photo)!!
    @JvmField val verificationBadges: ProfileBadgeView = root.findViewById(R.id.live_card_verification)!!
    @JvmField val nicknameText: TextView = root.findViewById(R.id.live_card_nickname)!!
    @JvmField val ageText: TextView = root.findViewById(R.id.live_card_age)!!
    @JvmField val locationJobText: TextView = root.findViewById(R.id.live_card_location_job)!!
    @JvmField val pointText: TextView = root.findViewById(R.id.live_card_point)!!
    @JvmField val closedIndicator: View = root.findViewById(R.id.live_card_closed)!!
    @JvmField val statusView: View = root.findViewById(R.id.live_card_status)!!

}
