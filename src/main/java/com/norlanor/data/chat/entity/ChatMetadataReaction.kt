/*
 * Groups the send and play parts of ChatMetadata's reaction field into one Gson-mapped object.
 */
package com.norlanor.data.chat.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class ChatMetadataReaction(
    @SerializedName("send") val send: ChatMetadataSend,
    @SerializedName("play") val play: ChatMetadataPlay
) : BaseModel()
