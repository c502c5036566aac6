/*
 * A PlayGround subtype with a title, a url and an opposite_gender value read from JSON.
 */
package com.norlanor.data.playground.entity

import com.google.gson.annotations.SerializedName

data class PlayGroundWorldCupPreview(
    @SerializedName("title")
    val title: String,
    @SerializedName("opposite_gender")
    val isOppositeGender: Int,
    @SerializedName("url")
    val url: String
) : PlayGround()
