/*
 * Holds the single offerwall entry that Gson reads from the store JSON.
 */
package com.norlanor.dorvalia.data.entity.store

import com.google.gson.annotations.SerializedName

/**
 * All five fields are non-null strings, and sdkIdx is kept as a string rather than a number.
 */
data class StoreOfferwallData(
    @SerializedName("sdk")
    val sdk: String,

    @SerializedName("sdk_idx")
    val sdkIdx: String,

    @SerializedName("badge")
    val badge: String,

    @SerializedName("text")
    val text: String,

    @SerializedName("deeplink")
    val deeplink: String
)
