/*
 * Starts a store purchase for one product id, using purchaseInProgress so that a call made while
 * one is running returns at once. The id is first submitted to the receipt validator, and only on
 * success are the Play product details fetched and the billing flow launched.
 */
package unnamed

import android.util.Log
import com.DorvaLia.R
import java.util.concurrent.CancellationException

suspend fun StoreBillingManager.purchaseProduct(productId: String) {
    if (purchaseInProgress.value) return
    purchaseInProgress.value = true

    try {
        val submitResult = receiptValidator.submit(productId)
        if (submitResult.isFailure) {
            val error = submitResult.exceptionOrNull()
            purchaseInProgress.value = false
            messageEvents.emit(StoreBillingEvent.ShowMessage(error?.message ?: context.getString(R.string.store_purchase_fail_generic_msg)))
            return
        }

        // 구글 플레이 제품 상세 정보 가져오기
        val productDetails = billingClient.fetchProductDetails(productId)

        billingClient.launchPurchaseFlow(productDetails)

    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops without a message; every other failure
        // clears the flag and shows an error.
        if (e is CancellationException) {
            throw e
        } else {
            Log.e("StoreBillingManager", "Failed to prepare purchase", e)
            purchaseInProgress.value = false
            messageEvents.emit(StoreBillingEvent.ShowMessage(getErrorMessage(e)))
        }
    }
}
