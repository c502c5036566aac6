/*
 * Wraps a BillingClient for one-time in-app products: it connects on demand with retries, loads
 * product details, opens the purchase screen and lists owned purchases, and turns each non-OK
 * BillingResult into a StoreBillingException. Every suspend entry point first calls
 * connectWithRetry(3), so callers need not connect beforehand. The purchase outcome does not come
 * back from launchPurchaseFlow. Instead the client calls onPurchasesUpdated, which sorts the
 * update into a PurchaseResult and emits it on purchaseFlow from scope. Collectors must subscribe
 * to purchaseFlow before a purchase is launched in order to see its result.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState.PENDING
import com.android.billingclient.api.Purchase.PurchaseState.PURCHASED
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.BillingUnavailableException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.CanceledByUserException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.DeveloperErrorException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.FailedPurchaseItemException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.FeatureNotSupportedException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.ItemAlreadyOwnedException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.ItemNotOwnedException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.ItemUnavailableException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.PurchasesEmptyException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.ServiceDisconnectedException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.ServiceTimeOutException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.ServiceUnavailableException
import com.norlanor.dorvalia.feature.store.billing.model.StoreBillingException.UnknownBillingClientException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.time.Duration.Companion.milliseconds

class StoreBillingHelper(
    private val activity: Activity
) : PurchasesUpdatedListener {
    /**
     * setListener(this) routes every purchase update to onPurchasesUpdated, and enabling pending
     * one-time purchases lets PENDING purchases reach it.
     */
    val billingClient: BillingClient =
        BillingClient.newBuilder(activity)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .enableAutoServiceReconnection()
            .setListener(this)
            .build()
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and Dispatchers.Main runs
     * the emits in onPurchasesUpdated on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * There is no replay, so results emitted while nobody collects are lost; the extra capacity
     * lets emit return without waiting for slow collectors until ten results are queued.
     */
    private val _purchaseFlow = MutableSharedFlow<PurchaseResult>(extraBufferCapacity = 10)
    val purchaseFlow: SharedFlow<PurchaseResult> = _purchaseFlow.asSharedFlow()

    /**
     * Returns true once the client is ready and never returns false. If retryCount is 3 and every
     * attempt throws, it waits 500 ms after each of the three failures and then rethrows the last
     * exception, about 1.5 s in all. If retryCount is 0 or less, it throws
     * UnknownBillingClientException before trying.
     */
    suspend fun connectWithRetry(retryCount: Int): Boolean {
        var lastException: Throwable? = null
        var attempt = 0
        while (true) {
            if (attempt >= retryCount) {
                throw lastException ?: UnknownBillingClientException("Failed to connect to billing service after $retryCount attempts")
            }
            try {
                // An already connected client skips startConnection; otherwise the coroutine
                // suspends until the continuation handed to BillingConnectionCallback is resumed
                // with a value or an exception.
                val ready = if (billingClient.isReady) true else {
                    suspendCancellableCoroutine<Boolean> { cont ->
                        billingClient.startConnection(
                            BillingConnectionCallback(cont, this@StoreBillingHelper)
                        )
                    }
                }

                // A false result does not count as a failure, so attempt stays the same and the
                // loop calls startConnection again without a delay.
                if (ready) {
                    return true
                }
            } catch (e: Throwable) {
                // Only failed attempts count towards the limit and wait before the next try
                lastException = e
                attempt++
                delay(500.milliseconds)
            }
        }
    }

    suspend fun launchPurchaseFlow(productDetails: ProductDetails) {
        connectWithRetry(3)

        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .build()
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()
        // This result only says whether the purchase screen could be opened. The buyer's eventual
        // choice, including cancelling, arrives later through onPurchasesUpdated.
        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
        if (billingResult.responseCode != BillingResponseCode.OK) {
            throw billingResult.toBillingException()
        }
    }

    suspend fun fetchProductDetails(pid: String): ProductDetails {
        connectWithRetry(3)

        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(pid)
                .setProductType(BillingClient.ProductType.INAPP)
                .build(),
        )
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        val result = billingClient.queryProductDetails(params)
        val billingResult = result.billingResult
        val productDetailsList = result.productDetailsList
        // toBillingException maps OK to UnknownBillingClientException, so an OK response with a
        // null or empty list throws that exception instead of returning a product.
        return if (billingResult.responseCode == BillingResponseCode.OK &&
            !productDetailsList.isNullOrEmpty()
        ) {
            productDetailsList.first()
        } else {
            throw billingResult.toBillingException()
        }
    }

    suspend fun queryPurchases(): List<Purchase> {
        connectWithRetry(3)

        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val result = billingClient.queryPurchasesAsync(queryPurchasesParams)
        val billingResult = result.billingResult
        val purchases = result.purchasesList
        return if (billingResult.responseCode == BillingResponseCode.OK) {
            // Only PURCHASED entries are returned and pending ones are dropped, so an empty list
            // can still mean a pending purchase exists.
            purchases.filter { it.purchaseState == PURCHASED }
        } else {
            throw billingResult.toBillingException()
        }
    }

    override fun onPurchasesUpdated(
        result: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Launching in scope lets the callback call the suspending emit; the branches below depend
        // on their order, because each later branch assumes the earlier ones did not match.
        scope.launch {
            try {
                when {
                    // Any failure, USER_CANCELED included, becomes an ErrorResult before the list
                    // is looked at.
                    result.responseCode != BillingResponseCode.OK -> {
                        _purchaseFlow.emit(
                            PurchaseResult.ErrorResult(
                                result.toBillingException()
                            )
                        )
                    }

                    // Reaching here means the code is OK, and ruling out null here is what makes
                    // the !! below hold.
                    purchases.isNullOrEmpty()
                            && (result.responseCode == BillingResponseCode.OK) -> {

                        _purchaseFlow.emit(
                            PurchaseResult.ErrorResult(
                                PurchasesEmptyException(
                                    "Purchases list is empty"
                                )
                            )
                        )
                    }

                    // PURCHASED wins over PENDING: a list with one purchased and one pending item
                    // yields a SuccessResult holding only the purchased item, and the pending one
                    // is not reported.
                    purchases!!.any { it.purchaseState == PURCHASED } -> {

                        _purchaseFlow.emit(
                            PurchaseResult.SuccessResult(
                                purchases.filter { it.purchaseState == PURCHASED }
                            )
                        )
                    }

                    purchases.any { it.purchaseState == PENDING } -> {

                        _purchaseFlow.emit(
                            PurchaseResult.PendingResult(
                                purchases.filter { it.purchaseState == PENDING }
                            )
                        )
                    }

                    else -> {

                        // Reached when every item is in a state other than PURCHASED or PENDING.
                        _purchaseFlow.emit(
                            PurchaseResult.ErrorResult(
                                PurchasesEmptyException(
                                    "No purchased or pending items"
                                )
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown while sorting or emitting are logged and sent as an
                // ErrorResult, so collectors still receive a result.
                Log.e("StoreBillingHelper", "Error in onPurchasesUpdated", e)
                _purchaseFlow.emit(PurchaseResult.ErrorResult(e))
            }
        }
    }

    /**
     * Each listed response code maps to its own StoreBillingException carrying the debug message,
     * and ERROR becomes FailedPurchaseItemException; OK and any unlisted code fall to
     * UnknownBillingClientException.
     */
    internal fun BillingResult.toBillingException(): StoreBillingException {
        return when (this.responseCode) {
            BillingResponseCode.BILLING_UNAVAILABLE ->
                BillingUnavailableException(this.debugMessage)
            BillingResponseCode.DEVELOPER_ERROR ->
                DeveloperErrorException(this.debugMessage)
            BillingResponseCode.FEATURE_NOT_SUPPORTED ->
                FeatureNotSupportedException(this.debugMessage)
            BillingResponseCode.ITEM_ALREADY_OWNED ->
                ItemAlreadyOwnedException(this.debugMessage)
            BillingResponseCode.ITEM_NOT_OWNED ->
                ItemNotOwnedException(this.debugMessage)
            BillingResponseCode.ITEM_UNAVAILABLE ->
                ItemUnavailableException(this.debugMessage)
            BillingResponseCode.USER_CANCELED ->
                CanceledByUserException(this.debugMessage)
            BillingResponseCode.SERVICE_DISCONNECTED ->
                ServiceDisconnectedException(this.debugMessage)
            BillingResponseCode.SERVICE_TIMEOUT ->
                ServiceTimeOutException(this.debugMessage)
            BillingResponseCode.SERVICE_UNAVAILABLE ->
                ServiceUnavailableException(this.debugMessage)
            BillingResponseCode.ERROR ->
                FailedPurchaseItemException(this.debugMessage)
            else ->
                UnknownBillingClientException(this.debugMessage)
        }
    }
}
