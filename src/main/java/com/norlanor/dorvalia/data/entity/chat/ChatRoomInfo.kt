/*
 * One chat room: a UserInfo plus ChatDetails, each defaulting to a default-built instance.
 */
package com.norlanor.dorvalia.data.entity.chat

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class ChatRoomInfo(
    @SerializedName("user") val user: UserInfo = UserInfo(),
    @SerializedName("chat") val chatDetails: ChatDetails = ChatDetails()
) : BaseModel()
