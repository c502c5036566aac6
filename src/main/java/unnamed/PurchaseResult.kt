/*
 * Outcome of a billing purchase flow: completed purchases, purchases still pending, or an error.
 * Each case prints a short tag in place of its class name.
 */
package unnamed

import com.android.billingclient.api.Purchase

sealed interface PurchaseResult {
    data class SuccessResult(val purchases: List<Purchase>) : PurchaseResult {
        override fun toString(): String = "Success(purchases=$purchases)"
    }

    data class PendingResult(val purchases: List<Purchase>) : PurchaseResult {
        override fun toString(): String = "Pending(purchases=$purchases)"
    }

    data class ErrorResult(val throwable: Exception) : PurchaseResult {
        override fun toString(): String = "Error(throwable=$throwable)"
    }
}
