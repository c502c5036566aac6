/*
 * Pairs a voice chat profile with an optional snackbar, read by Gson from the profile and snackbar
 * keys.
 */
package com.norlanor.dorvalia.data.entity.voicechat

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.voice.VoiceMsgSnackBar

data class VoiceChatProfileWrapper(
    @SerializedName("profile") val profile: VoiceChatProfile,
    @SerializedName("snackbar") val snackBar: VoiceMsgSnackBar?
)
