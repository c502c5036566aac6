/*
 * Gson model of a purchased item, mapping the JSON keys id and tid onto the Kotlin names sku and
 * transactionId, with price read as a Double.
 */
package com.norlanor.dorvalia.data.entity.mobile

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class Product(
    @SerializedName("id") val sku: String,
    @SerializedName("name") val name: String,
    @SerializedName("category") val category: String,
    @SerializedName("price") val price: Double,
    @SerializedName("currency_code") val currencyCode: String,
    @SerializedName("tid") val transactionId: String,
) : BaseModel()
