/*
 * Command that hides the web activity's loading state, passing Uri.EMPTY as the argument.
 */
package unnamed

import android.net.Uri
import com.norlanor.presenter.web.BaseWebActivity

class HideLoadingCommand : WebPageCommand {
    public override fun execute(callback: JavascriptCallbackInvoker, activity: BaseWebActivity) {
        activity.cmd_hideLoading(Uri.EMPTY)
    }
}
