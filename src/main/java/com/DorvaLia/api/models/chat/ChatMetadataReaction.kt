/*
 * Pairs the send options with the play data, read from the JSON keys send and play.
 */
package com.DorvaLia.api.models.chat

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class ChatMetadataReaction(
   @SerializedName("send") val send: ChatMetadataSend,
   @SerializedName("play") val play: ChatMetadataPlay
) : BaseModel()
