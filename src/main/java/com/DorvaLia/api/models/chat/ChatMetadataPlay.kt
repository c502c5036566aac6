/*
 * Gson-mapped play part of a reaction: an existence flag, an id and a json string.
 */
package com.DorvaLia.api.models.chat

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class ChatMetadataPlay(
    @SerializedName("exist") val isExistLottie: Boolean,
    @SerializedName("id") val id: String,
    @SerializedName("json") val json: String
) : BaseModel()
