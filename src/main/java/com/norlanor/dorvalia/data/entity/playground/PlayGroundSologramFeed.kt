/*
 * One Sologram feed entry as Gson reads it: a photo string, a url and a show_more flag.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName

data class PlayGroundSologramFeed(
    @SerializedName("photo")
    val photo: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("show_more")
    val showMore: Boolean
)
