/*
 * Play half of a ChatMetadataReaction, read by Gson; id and json may be null.
 */
package com.norlanor.dorvalia.data.entity.chat

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class ChatMetadataPlay(
    @SerializedName("exist") val isExistLottie: Boolean,
    @SerializedName("id") val id: String?,
    @SerializedName("json") val json: String?
) : BaseModel()
