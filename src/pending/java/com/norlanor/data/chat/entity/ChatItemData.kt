/*
 * Holds one chat entry as received in JSON and turns it into a ChatItem through getChatItem, which
 * picks the payload by type.
 */
package com.norlanor.data.chat.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName
import unnamed.ChatComment
import n4.ChatDate
import n4.ChatMessage
import n4.ChatTopMessage

/**
 * 채팅 메세지 아이템 클래스
 **/
data class ChatItemData(
        @SerializedName("type") private val type: Int, //  아이템 타입
        @SerializedName("idx") private val chatIdx: Int, // 해당 채팅의 Index
        @SerializedName("text") private val text: String, //  메세지 데이터
        @SerializedName("time") private val time: String, //  메세지 시간정보
        @SerializedName("timestamp") private val timestamp: Double = Double.NaN,
        @SerializedName("subject") private val subject: String //  대화제목
) : BaseModel() {

    fun getChatItem(): ChatItem {
        // Only codes 1, 2, 4 and 7 are handled, and any other type throws. A new message always
        // starts with unread set to false, and only type 1 uses timestamp, chatIdx and subject.
        return when(type) {
            1 -> {
                ChatItem(type, ChatMessage(chatIdx, text, timestamp, subject, false))
            }
            4 -> {
                ChatItem(type, ChatComment(text))
            }
            2 -> {
                ChatItem(type, ChatDate(text))
            }
            7 -> {
                ChatItem(type, ChatTopMessage(0))
            }
            else -> {
                throw IllegalStateException()
            }
        }
    }
}
