/*
 * Inflates the interested-profile row and gathers its root and seven child views into one binding,
 * so the row can be filled (photo, remaining days, nickname, badges, location and job, MBTI label,
 * message) without lookups of its own.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R
import com.norlanor.presenter.todaycard.MBTILabel
import com.norlanor.presenter.ui.ProfileBadgeView

/** One letter sender's page in the letters row (item_interested_profile), bound by ProfileViewHolder. */
class ProfileItemBinding(
    val rootView: ConstraintLayout,
    val imagePhoto: AppCompatImageView,
    val textRemainDay: TextView,
    val textNickname: TextView,
    val verifiedBadges: ProfileBadgeView,
    val textLocationJob: TextView,
    val labelMbti: MBTILabel,
    val textInterestMessage: TextView
) : ViewBinding {
    /**
     * Narrowed to ConstraintLayout, matching the cast made in inflate.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProfileItemBinding {
            // Inflating with attach set to false returns the layout's own root, which the cast
            // below needs; attaching here would return the parent instead.
            val root = inflater.inflate(R.layout.item_interested_profile, parent, false)
            // With attachToParent true but a null parent, the row is built and simply left
            // unattached.
            if (attachToParent) parent?.addView(root)
            // A layout whose root is not a ConstraintLayout throws a ClassCastException here.
            return ProfileItemBinding(
                root as ConstraintLayout,
                ViewFinder.find(R.id.image_photo, root),
                ViewFinder.find(R.id.text_remain_day, root),
                ViewFinder.find(R.id.text_nickname, root),
                ViewFinder.find(R.id.verified_badges, root),
                ViewFinder.find(R.id.text_location_job, root),
                ViewFinder.find(R.id.label_mbti, root),
                ViewFinder.find(R.id.text_interest_message, root)
            )
        }
    }
}
