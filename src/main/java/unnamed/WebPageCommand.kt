package unnamed

import com.norlanor.presenter.web.BaseWebActivity

/** A page action posted to WebActionBridge, read from its JSON; it answers the page through [callback]. */
interface WebPageCommand {
    fun execute(callback: JavascriptCallbackInvoker, activity: BaseWebActivity)
}
