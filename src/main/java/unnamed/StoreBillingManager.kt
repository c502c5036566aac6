/*
 * Turns the billing helper's purchase results into analytics events, server receipt checks and
 * events for the UI. On construction it starts collecting purchaseFlow on the main thread. Each
 * result then takes one of three paths: its receipts are validated through receiptValidator, a
 * pending notice is shown, or the failure is mapped to an analytics error type and a localized
 * message. The UI receives messages and completion through the messages SharedFlow, and
 * purchaseInProgress drops back to false after every result. recoverPurchases re-validates
 * purchases the store still reports, and release stops all of this work and ends the store
 * connection.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.DorvaLia.R
import com.android.billingclient.api.Purchase
import com.norlanor.dorvalia.data.entity.store.StoreValidateReceiptData
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.BillingUnavailableException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.CanceledByUserException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.DeveloperErrorException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.FailedPurchaseItemException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.FeatureNotSupportedException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.ItemAlreadyOwnedException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.ItemNotOwnedException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.ItemUnavailableException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.ServiceDisconnectedException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.ServiceTimeOutException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.ServiceUnavailableException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.UnknownBillingClientException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AnalyticsEventLogger.Companion.logEvent

class StoreBillingManager(
    val context: Context,
    val billingClient: StoreBillingHelper,
    val receiptValidator: ApiService,
    val analytics: AnalyticsEventLogger
) {
    /**
     * A SupervisorJob keeps a failed child, such as a recovery launch, from cancelling the
     * purchase collector. Dispatchers.Main puts every collected result on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    internal val purchaseInProgress = MutableStateFlow(false)

    val purchaseInProgressState: StateFlow<Boolean> = purchaseInProgress.asStateFlow()

    /**
     * There is no replay, so events emitted while nobody collects are lost. With collectors
     * present, emit only suspends once the 10 extra buffer slots are full.
     */
    internal val messageEvents = MutableSharedFlow<StoreBillingEvent>(extraBufferCapacity = 10)

    val messages: SharedFlow<StoreBillingEvent> = messageEvents.asSharedFlow()

    init {
        // Collection lasts until release cancels this scope's children. Results are handled one at
        // a time in arrival order.
        scope.launch {
            billingClient.purchaseFlow.collect { handlePurchaseResult(it) }
        }
    }

    /**
     * Whichever branch runs, including the early return for a user cancel, the finally block
     * clears purchaseInProgress.
     */
    private suspend fun handlePurchaseResult(result: PurchaseResult) {
        try {
            when (result) {
                is PurchaseResult.SuccessResult -> {
                    analytics.logEvent("payment_completed")

                    verifyPurchases(result.purchases)
                }

                is PurchaseResult.PendingResult -> {
                    analytics.logEvent("paid_item_given_done")

                    // The pending branch shows a notice and never validates a receipt.
                    messageEvents.emit(StoreBillingEvent.ShowMessage(context.getString(R.string.store_purchase_pending_msg)))
                }

                is PurchaseResult.ErrorResult -> {
                    val exception = result.throwable

                    // The store still holds an unconsumed purchase, so try to recover it
                    if (exception is ItemAlreadyOwnedException) {
                        // The recovery runs in its own coroutine, so the logging and message below
                        // go ahead without waiting for it.
                        scope.launch {
                            recoverPurchases()
                        }
                    }

                    val errorType = toErrorTypeName(exception)
                    analytics.logEvent("item_buy_error_log", Bundle().apply {
                        putString("error_type", errorType)
                    })

                    // A cancel is logged twice, first as item_buy_error_log with
                    // playstoreCanceledByUser and then as payment_cancel. No message reaches the
                    // user.
                    if (exception is CanceledByUserException) {
                        analytics.logEvent("payment_cancel")
                        return
                    }

                    analytics.logEvent("payment_error_alert")

                    messageEvents.emit(StoreBillingEvent.ShowMessage(getErrorMessage(exception)))
                }
            }
        } finally {
            purchaseInProgress.value = false
        }
    }

    /**
     * The three service-side failures share one text, and any other exception gets the generic
     * text.
     */
    fun getErrorMessage(e: Exception) = when {
        e is CanceledByUserException -> context.getString(R.string.store_purchase_user_canceled_msg)
        e is ItemAlreadyOwnedException -> context.getString(R.string.store_purchase_fail_item_already_owned_msg)
        e is ServiceUnavailableException || e is ServiceDisconnectedException || e is ServiceTimeOutException -> context.getString(
            R.string.store_purchase_fail_service_unavailable_msg
        )

        else -> context.getString(R.string.store_purchase_fail_generic_msg)
    }

    /** Called as the store opens: the queries connect to the store; purchases paid but not yet credited are verified. */
    suspend fun connect() {
        recoverNotConfirmedReceipt(this)
    }

    /**
     * Validates every purchase the store currently reports and returns the receipts the server
     * accepted, in query order. If queryPurchases itself throws, the list comes back empty.
     */
    suspend fun recoverPurchases(): ArrayList<StoreValidateReceiptData> {
        val recoverPurchases = ArrayList<StoreValidateReceiptData>()

        try {
            val purchases = billingClient.queryPurchases()

            purchases.forEach {
                // The per-purchase try keeps one failing request from stopping the remaining
                // purchases.
                try {
                    val result = receiptValidator.request(it.originalJson, it.signature)

                    result.getOrNull()?.apply {
                        recoverPurchases.add(this)

                        // When the receipt has no product, the event is still logged with an empty
                        // bundle.
                        analytics.logEvent("paid_item_given_done", Bundle().apply {
                            product?.let { product ->
                                putString("id", product.id)
                                putString("name", product.name)
                                putString("category", product.category)
                                putString("price", product.price.toString())
                                putString("currency_code", product.currencyCode)
                            }
                        })
                    }

                    // A failed Result is only logged here, and no message goes to the user.
                    result.exceptionOrNull()?.apply {
                        Log.e("StoreBillingManager", "Verify fail from playstore billing", this)
                        analytics.logEvent("item_buy_error_log", Bundle().apply {
                            putString("error_type", "receiptValidationFailed")
                        })
                    }
                } catch (error: Exception) {
                    Log.e("StoreBillingManager", "Verify fail from playstore billing", error)
                }
            }
        } catch (error: Exception) {
            Log.e("StoreBillingManager", "Failed to recover purchases from playstore", error)
        }

        return recoverPurchases
    }

    /**
     * Validates each purchase in turn, and one successful receipt is enough to report completion.
     * For example, with two purchases where the first fails and the second succeeds, the user gets
     * the first's error message, then PurchaseCompleted, then the success message.
     */
    private suspend fun verifyPurchases(purchases: List<Purchase>) {
        var isReceiptValidated = false

        purchases.forEach { purchase ->
            val result = receiptValidator.request(purchase.originalJson, purchase.signature)

            result.onSuccess { receiptData ->
                isReceiptValidated = true
                analytics.logEvent("paid_item_given_done", Bundle().apply {
                    receiptData?.product?.let { product ->
                        putString("id", product.id)
                        putString("name", product.name)
                        putString("category", product.category)
                        putString("price", product.price.toString())
                        putString("currency_code", product.currencyCode)
                    }
                })
            }

            result.onFailure { exception ->
                Log.e("StoreBillingManager", "Failed to verify purchase on server", exception)

                analytics.logEvent("item_buy_error_log", Bundle().apply {
                    putString("error_type", "receiptValidationFailed")
                })

                // An HttpErrorException shows the server's own errorMessage. Every other failure
                // uses the local validation error text.
                messageEvents.emit(StoreBillingEvent.ShowMessage(if (exception is HttpErrorException) {
                    exception.errorMessage
                } else {
                    context.getString(R.string.store_purchase_validation_error_msg)
                }))
            }
        }

        // The completion events are sent at most once per batch, after all per-purchase error
        // messages.
        if (isReceiptValidated) {
            messageEvents.emit(StoreBillingEvent.PurchaseCompleted)

            messageEvents.emit(StoreBillingEvent.ShowMessage(context.getString(R.string.store_purchase_success_msg)))
        }
    }

    /**
     * The order runs from local state to the store: clear the flag, stop the collector and
     * recovery launches, cancel the helper's scope, then end the connection. cancelChildren leaves
     * this scope itself active.
     */
    fun release() {
        purchaseInProgress.value = false

        scope.coroutineContext.cancelChildren()

        billingClient.scope.cancel()

        billingClient.billingClient.endConnection()
    }

    companion object {

        /**
         * The name becomes the error_type of item_buy_error_log. Exceptions outside the listed
         * StoreBillingException cases map to etc.
         */
        fun toErrorTypeName(e: Exception): String {
            return when {
                e is ServiceTimeOutException -> "playstoreServiceTimeOut"
                e is ServiceDisconnectedException -> "playstoreServiceDisconnected"
                e is ServiceUnavailableException -> "playstoreServiceUnavailable"
                e is BillingUnavailableException -> "playstoreBillingUnavailable"
                e is DeveloperErrorException -> "playstoreDeveloperError"
                e is FeatureNotSupportedException -> "playstoreFeatureNotSupported"
                e is ItemAlreadyOwnedException -> "playstoreItemAlreadyOwned"
                e is ItemNotOwnedException -> "playstoreItemNotOwned"
                e is ItemUnavailableException -> "playstoreItemUnavailable"
                e is CanceledByUserException -> "playstoreCanceledByUser"
                e is FailedPurchaseItemException -> "playstoreFailedPurchaseItem"
                e is UnknownBillingClientException -> "playstoreUnknownBillingClient"
                else -> "etc"
            }
        }

    }
}
