/*
 * Gson-mapped PlayGround entry with a type, main photo, photo list, optional title and url.
 */
package com.norlanor.data.playground.entity

import com.google.gson.annotations.SerializedName

/**
 * version is a var defaulting to SECOND, so callers can change it after construction.
 */
data class PlayGroundProfileCare(
    @SerializedName("type")val type: String,
    @SerializedName("photo") val photo : String,
    @SerializedName("photos")val photos: ArrayList<String> = arrayListOf(),
    @SerializedName("title")val title: String?,
    @SerializedName("url")val url: String,
    var version: PlaygroundBannerVersion = PlaygroundBannerVersion.SECOND
) : PlayGround()
