/*
 * A Single source that asks the helper's client, which should already be connected, for one-time
 * purchases. A non-OK result becomes an IllegalStateException carrying the store's debug message.
 * tryOnError does not throw if the subscriber has already gone.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/** Reads the purchased one-time products the store holds into the helper's purchases and emits them. */
class BillingConnectionCreator(private val helper: BillingItemHelper) : SingleOnSubscribe<List<Purchase>> {
    override fun subscribe(emitter: SingleEmitter<List<Purchase>>) {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        helper.billingClient.queryPurchasesAsync(params) { result, list ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                emitter.tryOnError(IllegalStateException(result.debugMessage))
                return@queryPurchasesAsync
            }
            // Pending purchases are dropped; only PURCHASED ones are kept and emitted.
            val purchased = list.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            // Appends, so entries from an earlier query stay in the list.
            helper.purchases.addAll(purchased)
            emitter.onSuccess(purchased)
        }
    }
}
