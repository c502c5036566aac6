/*
 * Gson model of an alert with body text, store and cancel labels, and a store link.
 */
package com.norlanor.dorvalia.data.entity.together

import com.google.gson.annotations.SerializedName

data class CandyAlert(
    @SerializedName("body")
    val body: String,
    @SerializedName("store_text")
    val storeText: String,
    @SerializedName("cancel_text")
    val cancelText: String,
    @SerializedName("store_link")
    val storeLink: String
)
