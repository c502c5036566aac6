/*
 * Gson maps this playground header, which does not extend PlayGround. Only photo is nullable. The
 * JSON key url fills photoCmdUrl, while text_url is kept separately.
 */
package com.norlanor.dorvalia.data.entity.playground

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
