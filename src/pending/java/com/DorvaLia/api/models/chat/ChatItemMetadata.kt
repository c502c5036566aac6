/*
 * Gson-mapped chat page carrying a remaining count, nickname, read-flag setting, last timestamp
 * and the raw entries, which become ChatItems through getChatItem.
 */
package com.DorvaLia.api.models.chat

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class ChatItemMetadata (
    @SerializedName("remain") val remain: Int,
    @SerializedName("name") val nickName: String,
    @SerializedName("using_read_flag") val usingReadFlag: Boolean,
    @SerializedName("last_timestamp") val lastTimestamp: Double,
    @SerializedName("data") val chatItem: List<ChatItemData>
) : BaseModel()
