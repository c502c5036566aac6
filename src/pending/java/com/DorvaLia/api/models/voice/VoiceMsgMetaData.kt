/*
 * Gson-mapped voice message metadata that combines a status code, an optional message, a
 * MetaDataUseCandy usage-options object and nullable PopUpPages popup content.
 */
package com.DorvaLia.api.models.voice

import com.google.gson.annotations.SerializedName

data class VoiceMsgMetaData(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String?,
    @SerializedName("usage_options")
    val useCandy: MetaDataUseCandy,
    @SerializedName("popup_pages")
    val introPage: PopUpPages?
)
