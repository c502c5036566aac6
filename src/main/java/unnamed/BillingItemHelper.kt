/*
 * One BillingClient is built per activity, with pending one-time purchases enabled and this object
 * as its purchase listener. The restore flow's calls go through that client. startConnection must
 * complete before purchases are queried or consumed.
 */
package unnamed

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Play Billing for the receipt restore (dorvalia://checkNotConfirmedReceipt): connects, reads the one-time purchases
 * the store still holds (BillingConnectionCreator, into [purchases]) and consumes them.
 */
class BillingItemHelper(activity: Activity) : PurchasesUpdatedListener {
    /**
     * BillingConnectionCreator appends to this list on each successful query; nothing here clears
     * it.
     */
    val purchases = ArrayList<Purchase>()

    val billingClient: BillingClient = BillingClient.newBuilder(activity)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .setListener(this)
        .build()

    /**
     * Purchase updates are not read; only queried purchases reach the purchases list.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
    }

    /** Completes once the client is ready; fails with the store's message when it cannot connect. */
    fun startConnection(): Completable = Completable.create { emitter ->
        if (billingClient.isReady) {
            // An already connected client completes at once, without reconnecting.
            emitter.onComplete()
            return@create
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) emitter.onComplete()
                else emitter.tryOnError(IllegalStateException(result.debugMessage))
            }

            // A disconnect emits nothing, so the Completable's outcome comes only from setup.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /** Consumes each purchase; emits the ones the store consumed. */
    fun getConsumesAsyncSingle(owned: List<Purchase>): Single<List<Purchase>> =
        Observable.fromIterable(owned)
            .concatMapMaybe { purchase ->
                Single.create<Boolean> { emitter ->
                    val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    // concatMapMaybe consumes the purchases one at a time, in list order. A non-OK
                    // consume gives false, filter turns it into an empty Maybe, and map hands back
                    // the purchase on success. For example, three purchases where the second fails
                    // give a list of the first and the third. An empty input gives an empty list.
                    billingClient.consumeAsync(params) { result, _ ->
                        emitter.onSuccess(result.responseCode == BillingClient.BillingResponseCode.OK)
                    }
                }.filter { it }.map { purchase }
            }
            .toList()
}
