package unnamed

import android.net.Uri
import android.view.View
import com.norlanor.components.chat.NoChatRoomView
import com.norlanor.manager.CommonDorvaliaCommandManager

/** The empty chat list's button: opens the [landing] it was handed (a dorvalia:// command or a web address). */
class LandingClickListener(private val landing: String, private val view: NoChatRoomView) : View.OnClickListener {
    override fun onClick(v: View) {
        CommonDorvaliaCommandManager.executeOrOpenUrl(Uri.parse(landing), view.context)
    }
}
