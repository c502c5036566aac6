/*
 * A display flag plus an optional url string for the intro popup.
 */
package com.norlanor.dorvalia.data.entity.voicechat

import com.google.gson.annotations.SerializedName

data class VoiceChatIntroPopup(
    @SerializedName("display")
    val display: Boolean,
    @SerializedName("url")
    val url: String?
)
