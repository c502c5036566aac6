/*
 * Reports a completed product purchase to two analytics sinks. The Facebook App Events logger,
 * created from the given activity, records it as a purchase in KRW (South Korean won) with the
 * product's price and a small parameter bundle. AnalyticsTracker then receives a "purchase" event
 * whose string bundle repeats the price, currency, name and SKU. The companion's three SKU sets
 * are public and can be read without an instance.
 */
package unnamed

import android.text.TextUtils
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.norlanor.dorvalia.data.entity.mobile.Product
import com.norlanor.presenter.web.BaseWebActivity
import java.math.BigDecimal
import java.util.Currency

class PurchaseTracker(
    val activity: BaseWebActivity
) {
    companion object {
        /**
         * The three SKU sets nest: every longestTermSkus entry is in longTermSkus, and every
         * longTermSkus entry is in allSkus.
         */
        val allSkus = hashSetOf(
                "com.norlanor.fbting.ticket_int30d_10sale",
                "com.norlanor.fbting.ticket_int30d",
                "com.norlanor.fbting.ticket_int90d_10sale",
                "com.norlanor.fbting.ticket_int90d",
                "com.norlanor.fbting.ticket_int180d_10sale",
                "com.norlanor.fbting.ticket_int180d",
                "com.norlanor.fbting.ticket_int365d_10sale",
                "com.norlanor.fbting.ticket_int365d",
                "com.norlanor.fbting.candy_150",
                "com.norlanor.fbting.candy_150_10sale_",
                "com.norlanor.fbting.candy_300",
                "com.norlanor.fbting.candy_300_10sale",
                "com.norlanor.fbting.candy_500",
                "com.norlanor.fbting.candy_500_10sale"
        )

        val longTermSkus = hashSetOf(
                "com.norlanor.fbting.ticket_int90d_10sale",
                "com.norlanor.fbting.ticket_int90d",
                "com.norlanor.fbting.ticket_int180d_10sale",
                "com.norlanor.fbting.ticket_int180d",
                "com.norlanor.fbting.ticket_int365d_10sale",
                "com.norlanor.fbting.ticket_int365d",
                "com.norlanor.fbting.candy_300",
                "com.norlanor.fbting.candy_300_10sale",
                "com.norlanor.fbting.candy_500",
                "com.norlanor.fbting.candy_500_10sale"
        )

        val longestTermSkus = hashSetOf(
                "com.norlanor.fbting.ticket_int180d_10sale",
                "com.norlanor.fbting.ticket_int180d",
                "com.norlanor.fbting.ticket_int365d_10sale",
                "com.norlanor.fbting.ticket_int365d",
                "com.norlanor.fbting.candy_500",
                "com.norlanor.fbting.candy_500_10sale"
        )
    }

    fun trackPurchase(product: Product) {
        val sku = product.sku
        if (!TextUtils.isEmpty(sku)) {
            val isKnown = allSkus.contains(sku)
            val isLongTerm = longTermSkus.contains(sku)
            val isLongest = longestTermSkus.contains(sku)
        }
        // The params give content type "product", the product name as the content id, and a count
        // of one item.
        val params = BundleFactory.create(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, product.name)
        params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, 1)

        AppUtils.Holder.instance.get()
        // The BigDecimal is built from the price's string form, so it keeps the decimal digits as
        // printed.
        AppEventsLogger.newLogger(activity).logPurchase(BigDecimal(product.price.toString()),
            Currency.getInstance("KRW"), params)
        val bundle = android.os.Bundle()
        // Every value is a string, including the price and the literal "true"; the currency entry
        // prints as its code, KRW.
        hashMapOf(
            "price" to "${product.price}",
            "currency" to "${Currency.getInstance("KRW")}",
            "item_name" to product.name,
            "item_category" to "product",
            "item_id" to product.sku,
            "success" to "true"
        ).forEach {
            bundle.putString(it.key, it.value)
        }
        // The same purchase goes to AnalyticsTracker under the event name "purchase", after the
        // App Events call.
        AnalyticsTracker.logEventAsync("purchase", bundle)
    }

}
