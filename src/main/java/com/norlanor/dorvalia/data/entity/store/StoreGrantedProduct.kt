/*
 * Describes a product granted by the store: its id, name and category, an integer price and a
 * currency code, all typed non-null.
 */
package com.norlanor.dorvalia.data.entity.store

import com.google.gson.annotations.SerializedName

data class StoreGrantedProduct(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("category") val category: String,
    @SerializedName("price") val price: Int,
    @SerializedName("currency_code") val currencyCode: String
)
