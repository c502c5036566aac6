/*
 * Wraps one entry of a chat list, where type tells which payload field is set while the others
 * stay null. Each secondary constructor fills one payload, and only the message constructors copy
 * a timestamp; the other kinds keep NaN. equals treats two NaN timestamps as equal, and hashCode
 * is built through hashedValue, which covers only the payloads.
 */
package com.norlanor.data.chat.entity

import hashing.HashHelper
import hashing.Hashable
import unnamed.ChatComment
import n4.ChatDate
import n4.ChatMessage
import n4.ChatTopMessage
import n4.ChatWarning

data class ChatItem (
    val type: Int, //  Message = 1, Date = 2, ChatComment = 4, ChatTopMessage = 7
    val timestamp: Double = Double.NaN, //  Timestamp
    val chatMessage: ChatMessage? = null,
    val chatDate: ChatDate? = null,
    val chatComment: ChatComment? = null,
    val chatWarning: ChatWarning? = null,
    val chatTopMessage: ChatTopMessage? = null
): Hashable {

    constructor(type: Int, chatMessage: ChatMessage) :
            this(type, chatMessage.timestamp, chatMessage = chatMessage)
    /**
     * Rebuilds the message with the given unread flag and replaces a null subject with an empty
     * string.
     */
    constructor(type: Int, chatMessage: ChatMessage, unread: Boolean) :
            this(type, chatMessage.timestamp, chatMessage = ChatMessage(chatMessage.chatIdx, chatMessage.text, chatMessage.timestamp, chatMessage.subject ?: "", unread))
    constructor(type: Int, chatDate: ChatDate) :
            this(type, chatDate = chatDate)
    // Warning items cannot be built; this constructor always fails
    constructor(type: Int, chatWarning: ChatWarning) :
            this(type) {
        throw NullPointerException()
    }

    constructor(type: Int, chatComment: ChatComment)  :
            this(type, chatComment = chatComment)

    constructor(type: Int, chatTopMessage: ChatTopMessage)  :
            this(type, chatTopMessage = chatTopMessage)


    /**
     * The same payload references are passed on, so the copy shares them with this item.
     */
    fun clone() = ChatItem(this.type, this.timestamp, this.chatMessage, this.chatDate, this.chatComment, this.chatWarning, this.chatTopMessage)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChatItem

        if (type != other.type) return false
        // NaN never equals NaN, so without the second check two date items, both at NaN, would
        // compare unequal.
        if (timestamp != other.timestamp && !(timestamp.isNaN() && other.timestamp.isNaN())) return false
        if (chatMessage != other.chatMessage) return false
        if (chatDate != other.chatDate) return false
        if (chatComment != other.chatComment) return false
        if (chatWarning != other.chatWarning) return false
        if (chatTopMessage != other.chatTopMessage) return false

        return true
    }

    override fun hashCode(): Int = HashHelper.hash(this)

    /**
     * Type and timestamp are left out. A null payload contributes 0, because Kotlin's hashCode on
     * null returns 0.
     */
    override fun hashedValue(): List<Int> = listOf(
        this.chatMessage.hashCode(),
        this.chatDate.hashCode(),
        this.chatComment.hashCode(),
        this.chatWarning.hashCode(),
        this.chatTopMessage.hashCode()
    )
}
