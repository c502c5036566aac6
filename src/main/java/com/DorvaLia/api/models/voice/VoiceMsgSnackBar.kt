/*
 * Holds a snackbar's visibility flag, message and type, mapped by Gson from JSON keys.
 */
package com.DorvaLia.api.models.voice

import com.google.gson.annotations.SerializedName

data class VoiceMsgSnackBar(
    @SerializedName("visible")
    val isVisible: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("type")
    val type: String
)
