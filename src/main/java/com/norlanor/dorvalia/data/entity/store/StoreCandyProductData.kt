/*
 * Describes one candy product in the store; Gson maps each snake_case JSON key onto the matching
 * property.
 */
package com.norlanor.dorvalia.data.entity.store

import com.google.gson.annotations.SerializedName

/**
 * Product id, candy label and price label are typed non-null, while the bonus, discount, original
 * price, recommended and event fields are optional.
 */
data class StoreCandyProductData(
    @SerializedName("product_id") val productId: String,
    @SerializedName("candy_label") val candyLabel: String,
    @SerializedName("bonus_label") val bonusLabel: String?,
    @SerializedName("discount_label") val discountLabel: String?,
    @SerializedName("price_label") val priceLabel: String,
    @SerializedName("original_price_label") val originalPriceLabel: String?,
    @SerializedName("recommended") val recommended: StoreRecommendedData?,
    @SerializedName("event") val event: StoreEventData?
)
