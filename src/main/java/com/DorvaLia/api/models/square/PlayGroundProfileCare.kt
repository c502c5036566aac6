/*
 * Gson-mapped playground entry; each annotated property reads the JSON key named in its
 * annotation.
 */
package com.DorvaLia.api.models.square

import com.google.gson.annotations.SerializedName

/**
 * version alone lacks a key annotation and stays mutable after construction.
 */
data class PlayGroundProfileCare(
    @SerializedName("type")
    val type: String,
    @SerializedName("photo")
    val photo: String,
    @SerializedName("photos")
    val photos: ArrayList<String> = arrayListOf(),
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String,
    var version: PlaygroundBannerVersion = PlaygroundBannerVersion.SECOND
) : PlayGround()
