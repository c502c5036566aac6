package unnamed

import android.net.Uri
import com.norlanor.presenter.web.BaseWebActivity

class LoadingWebCommand : WebPageCommand {
    /**
     * The command argument is ignored; loading is always shown with Uri.EMPTY.
     */
    override fun execute(command: JavascriptCallbackInvoker, activity: BaseWebActivity) {
        activity.cmd_showLoading(Uri.EMPTY)
    }
}
