/*
 * Holds the eleven views of a today's-cards photo card, built from item_user_photo_card. inflate
 * always inflates detached, attaches the root itself only when asked, then looks up each child by
 * id inside that root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.DorvaLia.R
import com.norlanor.components.widgets.CardVideoView
import com.norlanor.presenter.ui.ProfileBadgeView

/** A photo card of the today's-cards list (item_user_photo_card), bound by UserCardViewHolder. */
class UserPhotoCardBinding(
    val rootView: ConstraintLayout,
    val profileImage: AppCompatImageView,
    val slideImage: AppCompatImageView,
    val videoView: CardVideoView,
    val dimView: View,
    val overlayView: View,
    val verificationBadges: ProfileBadgeView,
    val nicknameText: TextView,
    val ageText: TextView,
    val infoText: TextView,
    val pointText: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): UserPhotoCardBinding {
            // Passing false keeps the inflater from attaching, so the returned view is the
            // inflated layout itself rather than the parent.
            val root = inflater.inflate(R.layout.item_user_photo_card, parent, false)
            // With a null parent the card stays detached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            // The cast needs the layout's top view to be a ConstraintLayout; the lookups go in the
            // constructor's parameter order.
            return UserPhotoCardBinding(
                root as ConstraintLayout,
                ViewFinder.find(R.id.profile_image, root),
                ViewFinder.find(R.id.slide_image, root),
                ViewFinder.find(R.id.card_video_view, root),
                ViewFinder.find(R.id.dim_view, root),
                ViewFinder.find(R.id.overlay_view, root),
                ViewFinder.find(R.id.verification_badges, root),
                ViewFinder.find(R.id.nickname_text, root),
                ViewFinder.find(R.id.age_text, root),
                ViewFinder.find(R.id.info_text, root),
                ViewFinder.find(R.id.point_text, root)
            )
        }
    }
}
