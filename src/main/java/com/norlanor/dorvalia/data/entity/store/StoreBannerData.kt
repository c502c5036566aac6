/*
 * Holds one store banner read from JSON by Gson; every field is nullable, so any absent key is
 * simply left null.
 */
package com.norlanor.dorvalia.data.entity.store

import com.google.gson.annotations.SerializedName

data class StoreBannerData(
    @SerializedName("type") val type: String?,
    @SerializedName("product_id") val productId: String?,
    @SerializedName("image") val image: StoreImageData?,
    @SerializedName("timer") val timer: StoreTimerData?
)
