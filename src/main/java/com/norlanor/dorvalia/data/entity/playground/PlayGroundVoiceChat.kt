/*
 * Gson maps a voice chat playground entry here; label is the only nullable field, so a missing
 * label key leaves it null.
 */
package com.norlanor.dorvalia.data.entity.playground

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
