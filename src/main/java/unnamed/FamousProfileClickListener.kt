package unnamed

import android.view.View
import com.norlanor.components.chat.NoChatRoomView

/** The empty chat list's "popular profiles" link (kind 2 of its click dispatcher): opens the popular profiles page. */
class FamousProfileClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 2) WebLauncher.openUrl((target as NoChatRoomView).context, 12, "user/famous-profile")
    }
}
