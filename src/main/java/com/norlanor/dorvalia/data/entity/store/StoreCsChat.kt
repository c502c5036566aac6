/*
 * Pairs a display text with a deeplink; both are required strings read from JSON.
 */
package com.norlanor.dorvalia.data.entity.store

import com.google.gson.annotations.SerializedName

data class StoreCsChat(
    @SerializedName("text") val text: String,
    @SerializedName("deeplink") val deeplink: String
)
