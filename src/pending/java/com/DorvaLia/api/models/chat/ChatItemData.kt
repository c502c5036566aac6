/*
 * Gson-mapped raw chat entry that getChatItem turns into a ChatItem according to its numeric type.
 * Type 1 builds a message from idx, text, timestamp and subject. Types 2 and 4 wrap text as a date
 * or a comment. Type 7 builds an empty top message that ignores every field. The time field is
 * never read here.
 */
package com.DorvaLia.api.models.chat

import unnamed.ChatComment
import app.core.chat.ChatDate
import app.core.chat.ChatMessage
import unnamed.ChatTopMessage
import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class ChatItemData(
    @SerializedName("type") private val type: Int,
    @SerializedName("idx") private val chatIdx: Int,
    @SerializedName("text") private val text: String,
    @SerializedName("time") private val time: String,
    @SerializedName("timestamp") private val timestamp: Double = Double.NaN,
    @SerializedName("subject") private val subject: String
) : BaseModel() {

    /**
     * Any other type, warnings included, throws IllegalStateException, so entries with unlisted
     * types must be filtered out before this is called.
     */
    fun getChatItem(): ChatItem = when (type) {
        1 -> ChatItem(
            type = type,
            chatMessage = ChatMessage(
                chatIdx,
                text,
                timestamp,
                subject
            )
        )

        2 -> ChatItem(
            type = type,
            chatDate = ChatDate(text)
        )

        4 -> ChatItem(
            type = type,
            chatComment = ChatComment(text)
        )

        7 -> ChatItem(
            type = type,
            chatTopMessage = ChatTopMessage()
        )

        else -> throw IllegalStateException()
    }
}
