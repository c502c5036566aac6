/*
 * Gson-mapped header with a coin flag, a badge count and a title, where only photo may be null;
 * the url key becomes photoCmdUrl and text_url becomes textUrl.
 */
package com.DorvaLia.api.models.square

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
