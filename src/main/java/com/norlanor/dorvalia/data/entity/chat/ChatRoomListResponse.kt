/*
 * Chat room list: rooms under data, a tab_badge number and landing string, defaulting to empty or
 * zero.
 */
package com.norlanor.dorvalia.data.entity.chat

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class ChatRoomListResponse(
    @SerializedName("data") val chatRooms: List<ChatRoomInfo> = listOf(),
    @SerializedName("tab_badge") val tabBadge: Int = 0,
    @SerializedName("landing") val landing: String = ""
) : BaseModel()
