package unnamed

import android.net.Uri
import com.norlanor.presenter.web.BaseWebActivity

class LoadingWebCommand : WebPageCommand {
    /**
     * The callback argument is ignored; loading is always shown with Uri.EMPTY.
     */
    override fun execute(callback: JavascriptCallbackInvoker, activity: BaseWebActivity) {
        activity.cmd_showLoading(Uri.EMPTY)
    }
}
