/*
 * Send options: a flag read from key "can" plus the list of candidates offered.
 */
package com.DorvaLia.api.models.chat

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class ChatMetadataSend(
    @SerializedName("can") val isCanSendLottie: Boolean,
    @SerializedName("candidates") val candidates: List<ChatMetadataCandidates>
) : BaseModel()
