/*
 * Gson-mapped play block: the JSON exist flag becomes isExistLottie, next to an id and a json
 * string.
 */
package com.norlanor.data.chat.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class ChatMetadataPlay(
    @SerializedName("exist") val isExistLottie: Boolean,
    @SerializedName("id") val id: String,
    @SerializedName("json") val json: String
) : BaseModel()
