/*
 * A PlayGround subtype carrying photo strings, a title, a subtitle and a url, mapped from JSON
 * keys by SerializedName.
 */
package com.norlanor.data.playground.entity

import com.google.gson.annotations.SerializedName

data class PlayGroundTongTong(
    @SerializedName("photos")
    val photos: ArrayList<String> = ArrayList(),
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("url")
    val url: String
) : PlayGround()
