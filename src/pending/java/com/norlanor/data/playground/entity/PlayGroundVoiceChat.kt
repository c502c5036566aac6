/*
 * A PlayGround subtype with a title, a subtitle, a url and a label that may be null.
 */
package com.norlanor.data.playground.entity

import com.google.gson.annotations.SerializedName

data class PlayGroundVoiceChat(
    @SerializedName("title")
    val title: String,
    @SerializedName("label")
    val label: PlayGroundItemLabel?,
    @SerializedName("subtitle")
    val subTitle: String,
    @SerializedName("url")
    val url: String
) : PlayGround()
