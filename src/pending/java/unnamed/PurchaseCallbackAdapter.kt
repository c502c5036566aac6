/*
 * Forwards each overridden PurchaseClient.a method to PurchaseCallback: a to onConnected, b to
 * onDisconnected, c to onUpdateRequired, and d to onError with its IapResult.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.mobile.VerifyPayload
import com.norlanor.presenter.web.WebPresenter
import com.onestore.iap.api.IapResult
import com.onestore.iap.api.PurchaseClient

class PurchaseCallbackAdapter(
    private val callback: PurchaseCallback<VerifyPayload>,
    private val webPresenter: WebPresenter,
    private val payload: VerifyPayload
) : PurchaseClient.a {
    override fun a() {
        callback.onConnected()
    }

    override fun b() {
        callback.onDisconnected()
    }

    override fun c() {
        callback.onUpdateRequired()
    }

    override fun d(error: IapResult) {
       callback.onError(error)
    }
}
