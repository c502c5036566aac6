/*
 * Holds an already found root, a close button, a confirm button and eight letter tiles, one per
 * letter of the pairs E/I, S/N, T/F and J/P, so a sheet can read and set each choice.
 */
package unnamed

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.dorvalia.designsystem.component.DorvaLiaButton
import com.norlanor.presenter.signup.profile.view.MBTITypeTile

/** View binding of layout view_mbti_selector (the MBTI selector sheet); MbtiSelectorSheet binds it. */
class ViewMbtiSelectorBinding(
    private val rootView: ConstraintLayout,
    val buttonClose: ImageView,
    val buttonConfirm: DorvaLiaButton,
    val mbtiE: MBTITypeTile,
    val mbtiF: MBTITypeTile,
    val mbtiI: MBTITypeTile,
    val mbtiJ: MBTITypeTile,
    val mbtiN: MBTITypeTile,
    val mbtiP: MBTITypeTile,
    val mbtiS: MBTITypeTile,
    val mbtiT: MBTITypeTile,
) : ViewBinding {
    /**
     * The root field is private, so callers reach it only through getRoot.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
