/*
 * Gson-mapped chat item payload: a remain count, name mapped to nickName, a read-flag switch,
 * last_timestamp as a Double, and data as ChatItemData entries.
 */
package com.norlanor.data.chat.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class ChatItemMetadata(
    @SerializedName("remain")val remain: Int,

    @SerializedName("name")val nickName: String,
    @SerializedName("using_read_flag")val usingReadFlag: Boolean,

    @SerializedName("last_timestamp")val lastTimestamp: Double,
    @SerializedName("data")val chatItem: List<ChatItemData>
) : BaseModel()
