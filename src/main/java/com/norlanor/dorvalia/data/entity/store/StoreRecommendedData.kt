/*
 * Holds the label of the recommended object that StoreTicketProductData may carry.
 */
package com.norlanor.dorvalia.data.entity.store

import com.google.gson.annotations.SerializedName

data class StoreRecommendedData(
    @SerializedName("label")
    val label: String
)
