/*
 * Wraps a list of chat entries with the values sent beside them: the JSON key data fills chatItem
 * with ChatItemData objects, and name fills nickName.
 */
package com.norlanor.dorvalia.data.entity.chat

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class ChatItemMetadata(
        @SerializedName("remain") val remain :Int,
        @SerializedName("name") val nickName : String,
        @SerializedName("using_read_flag") val usingReadFlag : Boolean,
        @SerializedName("last_timestamp") val lastTimestamp : Double,
        @SerializedName("data") val chatItem : List<ChatItemData>
) : BaseModel()
