/*
 * Holds the card video layout's root, its still image and its video view together as one
 * ViewBinding.
 */
package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.norlanor.components.widgets.ResumableScalableVideoView

/** The views of view_card_video, bound by CardVideoView. */
class CardVideoBinding(
    val rootView: ConstraintLayout,
    val userImage: AppCompatImageView,
    val videoView: ResumableScalableVideoView
) : ViewBinding {
    /**
     * Narrows getRoot to ConstraintLayout so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
