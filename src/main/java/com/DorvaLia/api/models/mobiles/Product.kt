/*
 * Gson maps one product record from JSON onto these fields, with keys renamed for Kotlin.
 */
package com.DorvaLia.api.models.mobiles

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * The id key fills sku and tid fills transactionId; price is read as a Double.
 */
data class Product(
    @SerializedName("id")
    val sku: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("currency_code")
    val currencyCode: String,
    @SerializedName("tid")
    val transactionId: String,
) : BaseModel()
