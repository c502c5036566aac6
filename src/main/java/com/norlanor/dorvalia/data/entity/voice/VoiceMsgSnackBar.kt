/*
 * Maps a JSON object onto three values; the JSON key visible fills the Kotlin property isVisible.
 */
package com.norlanor.dorvalia.data.entity.voice

import com.google.gson.annotations.SerializedName

data class VoiceMsgSnackBar (
    @SerializedName(value = "visible")
    val isVisible: Boolean,

    @SerializedName(value = "message")
    val message: String,

    @SerializedName(value = "type")
    val type: String
        )
