/*
 * The listener serves one suspended caller. A successful setup resumes it with true, a failed
 * setup with the helper's exception for that result, and a disconnect with
 * ServiceDisconnectedException.
 */
package unnamed

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.ServiceDisconnectedException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Resumes a connection attempt of StoreBillingHelper once with its outcome: true, or the failure as a billing exception. */
class BillingConnectionCallback(
    private val cont: CancellableContinuation<Boolean>,
    private val helper: StoreBillingHelper,
) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        // Resuming twice throws, so a second callback, or one that comes after cancellation, is
        // dropped.
        if (!cont.isActive) return
        if (result.responseCode == BillingResponseCode.OK) cont.resume(true)
        else cont.resumeWithException(with(helper) { result.toBillingException() })
    }

    override fun onBillingServiceDisconnected() {
        if (cont.isActive) cont.resumeWithException(ServiceDisconnectedException("Billing service disconnected"))
    }
}
