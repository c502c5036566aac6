/*
 * Holds the views of the empty chat list's layout, with a RelativeLayout root.
 */
package unnamed

import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.dorvalia.designsystem.component.DorvaLiaButton

/** The empty chat list's views (layout view_no_chat_room), as NoChatRoomView finds them. */
class NoChatRoomBinding(
    private val rootView: RelativeLayout,
    @JvmField val button: DorvaLiaButton,
    @JvmField val maleBottomLayout: LinearLayout,
    @JvmField val famousProfile: AppCompatTextView,
    @JvmField val myProfile: AppCompatTextView,
    @JvmField val snipeWoman: AppCompatTextView,
) : ViewBinding {
    /**
     * Narrows ViewBinding's View return to RelativeLayout, so callers get the root without a cast.
     */
    override fun getRoot(): RelativeLayout = rootView
}
