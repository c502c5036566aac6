/*
 * A PlayGround subtype with three ButtonData entries, for main, record and store, plus an icon url
 * and a title.
 */
package com.norlanor.data.playground.entity

import com.google.gson.annotations.SerializedName

data class PlayGroundVoice(
    @SerializedName("button_main")
    val mainButton: ButtonData,
    @SerializedName("button_record")
    val recordButton: ButtonData,
    @SerializedName("button_store")
    val storeButton: ButtonData,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("title")
    val title: String
) : PlayGround()
