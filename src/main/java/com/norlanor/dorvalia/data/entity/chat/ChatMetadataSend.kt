/*
 * Send half of a ChatMetadataReaction: the can flag plus a candidates list, read by Gson.
 */
package com.norlanor.dorvalia.data.entity.chat

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class ChatMetadataSend(
    @SerializedName("can") val isCanSendLottie: Boolean,
    @SerializedName("candidates") val candidates: List<ChatMetadataCandidates>
) : BaseModel()
