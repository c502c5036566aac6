/*
 * Turns a tap into a named command for the shared command manager.
 */
package unnamed

import android.content.Context
import android.view.View
import com.norlanor.manager.CommonDorvaliaCommandManager

/** The drawer's bell: opens the notification board. */
class NotifyClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(view: View) {
        // The command is passed by its string name, and the tapped view is ignored.
        CommonDorvaliaCommandManager.executeCommand(context, "showNotificationBoard")
    }
}
