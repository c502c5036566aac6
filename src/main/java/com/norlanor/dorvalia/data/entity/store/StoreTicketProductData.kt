/*
 * Describes one ticket product as Gson reads it, with ready-made label strings for its title,
 * period and price.
 */
package com.norlanor.dorvalia.data.entity.store

import com.google.gson.annotations.SerializedName

/**
 * Only recommended is nullable; it is null when a product has no recommended object in the JSON.
 */
data class StoreTicketProductData(
    @SerializedName("product_id")
    val productId: String,

    @SerializedName("identifier")
    val identifier: String,

    @SerializedName("title_label")
    val titleLabel: String,

    @SerializedName("period_label")
    val periodLabel: String,

    @SerializedName("recommended")
    val recommended: StoreRecommendedData?,

    @SerializedName("price_label")
    val priceLabel: String
)
