/*
 * Gson model of a first-impression card with photo, title, subtitle and url strings, extending
 * PlayGround like the community block.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName

data class PlayGroundFirstImpression(
    @SerializedName("photo")
    val photo: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("url")
    val url: String
) : PlayGround()
