/*
 * Pairs send and play metadata, read by Gson from the send and play keys.
 */
package com.norlanor.dorvalia.data.entity.chat

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class ChatMetadataReaction(
    @SerializedName("send") val send: ChatMetadataSend,
    @SerializedName("play") val play: ChatMetadataPlay
) : BaseModel()
