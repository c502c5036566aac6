package com.DorvaLia.api.models.square

import com.google.gson.annotations.SerializedName

/**
 * @see ButtonData
 */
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
