/*
 * Wraps one row of a chat list as an integer type plus a payload. Each secondary constructor sets
 * exactly one payload and leaves the others null. Only the message constructors take the timestamp
 * from the payload; every other constructor leaves it NaN. The public accessors assert their
 * payload is present, and hashCode is built from hashedValue alone.
 */
package com.DorvaLia.api.models.chat

import unnamed.ChatComment
import app.core.chat.ChatDate
import app.core.chat.ChatMessage
import unnamed.ChatTopMessage
import app.core.chat.ChatWarning
import hashing.Hashable

data class ChatItem(
    val type: Int,
    val timestamp: Double = Double.NaN,
    private val _chatMessage: ChatMessage?,
    private val _chatDate: ChatDate?,
    private val _chatComment: ChatComment?,
    @Suppress("unused")
    private val _chatWarning: ChatWarning?,
    private val _chatTopMessage: ChatTopMessage?
) : Hashable {
    constructor(type: Int, chatDate: ChatDate) : this(
        type = type,
        timestamp = Double.NaN,
        _chatMessage = null,
        _chatDate = chatDate,
        _chatComment = null,
        _chatWarning = null,
        _chatTopMessage = null
    )

    constructor(type: Int, chatComment: ChatComment) : this(
        type = type,
        timestamp = Double.NaN,
        _chatMessage = null,
        _chatDate = null,
        _chatComment = chatComment,
        _chatWarning = null,
        _chatTopMessage = null
    )

    /**
     * The warning is kept only for the data-class equals, copy and toString; it never reaches the
     * hash or any accessor.
     */
    constructor(type: Int, chatWarning: ChatWarning) : this(
        type = type,
        timestamp = Double.NaN,
        _chatMessage = null,
        _chatDate = null,
        _chatComment = null,
        _chatWarning = chatWarning,
        _chatTopMessage = null
    )

    constructor(type: Int, chatTopMessage: ChatTopMessage) : this(
        type = type,
        timestamp = Double.NaN,
        _chatMessage = null,
        _chatDate = null,
        _chatComment = null,
        _chatWarning = null,
        _chatTopMessage = chatTopMessage
    )

    /**
     * Keeps the caller's message instance itself and copies its timestamp onto the item.
     */
    constructor(type: Int, chatMessage: ChatMessage) : this(
        type = type,
        timestamp = chatMessage.timestamp,
        _chatMessage = chatMessage,
        _chatDate = null,
        _chatComment = null,
        _chatWarning = null,
        _chatTopMessage = null
    )

    // Always stores a copy of the message carrying the given flag
    constructor(type: Int, chatMessage: ChatMessage, leaveText: Boolean) : this(
        type = type,
        timestamp = chatMessage.timestamp,
        _chatMessage = ChatMessage(
            chatMessage.idx,
            chatMessage.text,
            chatMessage.timestamp,
            chatMessage.subject,
            leaveText
        ),
        _chatDate = null,
        _chatComment = null,
        _chatWarning = null,
        _chatTopMessage = null
    )

    /**
     * Each accessor uses !!, so reading a payload other than the one the item was built with
     * throws NullPointerException. Callers must check type first.
     */
    val chatMessage: ChatMessage get() = _chatMessage!!
    val chatDate: ChatDate get() = _chatDate!!
    val chatComment: ChatComment get() = _chatComment!!
    // The warning is never handed out; reading it always throws
    val chatWarning: ChatWarning get() =  throw NullPointerException()
    val chatTopMessage: ChatTopMessage get() = _chatTopMessage!!

    /**
     * Folds hashedValue the way java.util.List.hashCode does, starting at 1 and setting result to
     * 31 times result plus each entry, with Int overflow wrapping. Example: with every payload
     * null, the steps go 1, 31, 961, 29791, 923521, 28629151.
     */
    override fun hashCode(): Int {
        var result = 1
        for (e in hashedValue()) result = 31 * result + e
        return result
    }

    /**
     * Slot order is message, date, comment, warning, top message. The warning slot is fixed at 0,
     * and type and timestamp are never included, so items differing only in those hash alike.
     */
    override fun hashedValue(): List<Int> {
        return listOf(
            _chatMessage?.hashCode() ?: 0,
            _chatDate?.hashCode() ?: 0,
            _chatComment?.hashCode() ?: 0,
            0,
            _chatTopMessage?.hashCode() ?: 0
        )
    }
}
