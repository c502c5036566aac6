/*
 * Holds one feed entry read by Gson from JSON: a photo, its url and a show_more flag.
 */
package com.norlanor.data.playground.entity

import com.google.gson.annotations.SerializedName

data class PlayGroundSologramFeed(
    @SerializedName("photo")
    val photo: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("show_more")
    val showMore: Boolean
)
