/*
 * Carries a page's callback command, filled by Gson: execute stores the named callback on the
 * activity and routes later JS results back through the invoker.
 */
package com.norlanor.presenter.web

import com.google.gson.annotations.SerializedName
import unnamed.WebPageCommand
import unnamed.JavascriptCallbackInvoker

class CallbackCommand : WebPageCommand {
    @SerializedName("callback")
    private val callback: String? = null

    @SerializedName("type")
    private val type: String? = null

    @SerializedName("from")
    private val from: String? = null

    override fun execute(callback: JavascriptCallbackInvoker, activity: BaseWebActivity) {
        // this. picks the Gson-filled field, because the plain name callback here is the invoker
        // parameter.
        activity.callback = this.callback
        activity.jsCallback = { result ->
            callback.invoke(result)
        }
    }
}
