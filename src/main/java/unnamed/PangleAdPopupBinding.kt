/*
 * Holds the ad popup's root, its ad text, icon, logo, media and video containers, and three
 * buttons. It has no bind function, so whoever builds it passes in each view.
 */
package unnamed

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.dorvalia.designsystem.component.DorvaLiaButton

/** The views of R.layout.pangle_ad_popup that AdPopupDialogFragment binds; the fragment looks them up. */
class PangleAdPopupBinding(
    private val rootView: ConstraintLayout,
    val adDesc: TextView,
    val adIcon: ImageView,
    val adLogo: RelativeLayout,
    val adMedia: FrameLayout,
    val adTitle: TextView,
    val adVideo: FrameLayout,
    val buttonCancel: DorvaLiaButton,
    val buttonConfirm: DorvaLiaButton,
    val creativeBtn: DorvaLiaButton,
    val layoutAd: ConstraintLayout
) : ViewBinding {
    /**
     * Returns the root given to the constructor, as ViewBinding requires.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
