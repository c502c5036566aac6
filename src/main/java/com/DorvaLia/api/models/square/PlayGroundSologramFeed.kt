package com.DorvaLia.api.models.square

import com.google.gson.annotations.SerializedName

/**
 * 솔로그램 배너 ARRAY
 */
data class PlayGroundSologramFeed (
    @SerializedName("photo")
    val photo: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("show_more")
    val showMore: Boolean
)
