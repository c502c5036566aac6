/*
 * Holds a header read by Gson from JSON: a coin display flag, a badge count, an optional photo,
 * title text and two urls.
 */
package com.norlanor.data.playground.entity

import com.google.gson.annotations.SerializedName

data class PlaygroundSologramHeader(
    @SerializedName("display_coin")
    val displayCoin: Boolean,
    @SerializedName("badge_count")
    val badgeCount: Int,
    @SerializedName("photo")
    val photoUrl: String?,
    @SerializedName("text")
    val titleText: String,
    @SerializedName("url")
    val photoCmdUrl: String,
    @SerializedName("text_url")
    val textUrl: String
)
