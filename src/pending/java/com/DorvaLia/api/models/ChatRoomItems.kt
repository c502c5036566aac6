/*
 * BaseModel subclass that wraps the ChatRoomItem list read from the "data" key.
 */
package com.DorvaLia.api.models

import com.google.gson.annotations.SerializedName

data class ChatRoomItems(
    @SerializedName("data")
    val chatRoomItems: List<ChatRoomItem>
) : BaseModel()
