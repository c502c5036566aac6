/*
 * Gson model for the result of opening a voice profile.
 */
package com.norlanor.dorvalia.data.entity.voicechat

import com.google.gson.annotations.SerializedName

/**
 * Holds the user index, situation text and a pos value; all three are var.
 */
data class VoiceOpenProfileResultInfo(
    @SerializedName("user_idx")
    var user_idx: Int,
    @SerializedName("situation")
    var situation: String,
    @SerializedName("pos")
    var pos: Int
)
