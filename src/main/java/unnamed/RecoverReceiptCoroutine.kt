/*
 * Recovers purchases through the manager and builds a user message from the product names it
 * finds. It then emits ReceiptRecovered and ShowMessage on the manager's event stream. Failures
 * other than cancellation are logged, not rethrown, so callers only see the event sequence.
 */
package unnamed

import android.util.Log
import com.DorvaLia.R
import java.util.concurrent.CancellationException

/**
 * Reloads the receipts that were not confirmed yet and reports the granted products.
 * The finished event is always emitted at the end.
 */
suspend fun recoverNotConfirmedReceipt(manager: StoreBillingManager) {
    val events = manager.messageEvents
    try {
        val purchaseList = manager.recoverPurchases()

        // An empty list returns here with no message, but the finally block still emits Done.
        if (purchaseList.isEmpty()) {
            return
        }

        val purchaseName = purchaseList
            .mapNotNull { purchase -> purchase.product?.name }
            .filter { name -> name.isNotEmpty() }
            .joinToString(separator = "\n", transform = ProductNameTransform(3))


        val msg = manager.context.run {
            if (purchaseName.isNotEmpty()) {
                getString(R.string.store_payment_item_give_msg_format, purchaseName)
            } else {
                getString(R.string.store_purchase_success_msg)
            }
        }
        events.emit(StoreBillingEvent.ReceiptRecovered)
        events.emit(StoreBillingEvent.ShowMessage(msg))
    } catch (exception: Exception) {
        // Cancellation is rethrown so the coroutine still stops, instead of being logged and
        // swallowed.
        if (exception is CancellationException) {
            throw exception
        }
        Log.e(
            "StoreBillingManager",
            "Check receipt validation failed",
            exception
        )
    } finally {
        events.emit(StoreBillingEvent.Done)
    }
}
