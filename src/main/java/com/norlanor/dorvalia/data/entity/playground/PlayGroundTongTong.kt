/*
 * Gson reads this playground TongTong block: a list of photo strings, a title, a subtitle and a
 * url.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName

data class PlayGroundTongTong(
    @SerializedName("photos")
    val photos: ArrayList<String> = arrayListOf(),
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("url")
    val url: String
) : PlayGround()
