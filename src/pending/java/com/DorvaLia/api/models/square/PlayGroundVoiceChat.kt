/*
 * PlayGround subtype Gson builds from title, subtitle, url and an optional label; the JSON
 * subtitle key fills subTitle.
 */
package com.DorvaLia.api.models.square

import com.google.gson.annotations.SerializedName

data class PlayGroundVoiceChat(
    @SerializedName("title")
    val title: String,
    @SerializedName("label")
    val label: PlayGroundItemLabel?,
    @SerializedName("subtitle")
    val subTitle: String,
    @SerializedName("url")
    val url: String,
): PlayGround()
