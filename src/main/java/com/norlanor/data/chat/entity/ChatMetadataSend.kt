/*
 * Gson-mapped send block: the JSON can flag becomes isCanSendLottie, and candidates holds a list
 * of ChatMetadataCandidates.
 */
package com.norlanor.data.chat.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class ChatMetadataSend(
    @SerializedName("can") val isCanSendLottie: Boolean,
    @SerializedName("candidates") val candidates: List<ChatMetadataCandidates>
) : BaseModel()
