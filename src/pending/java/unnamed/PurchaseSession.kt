/*
 * Builds a purchase client by setting its a and b fields to the activity's application context and
 * the purchase id. It also holds an initialization flag that starts false and a client provider
 * created lazily from the activity.
 */
package unnamed

import com.norlanor.presenter.web.BaseWebActivity
import com.onestore.iap.api.PurchaseClient
import java.util.concurrent.atomic.AtomicBoolean

class PurchaseSession(private val activity: BaseWebActivity, private val purchaseId: String) {
    private val purchaseClient: PurchaseClient = PurchaseClient().apply {
        a = activity.applicationContext
        b = purchaseId
    }

    private val initialized = AtomicBoolean(false)

    private val clientProvider = lazy(PurchaseClientFactory(activity, 0))
}
