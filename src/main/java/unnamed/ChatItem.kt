/*
 * Holds one chat list entry: a type code, a timestamp and optional message, date, comment, warning
 * and top-message payloads.
 */
package unnamed

data class ChatItem(
    val type: Int,
    val timestamp: Double,
    val chatMessage: ChatItemContent? = null,
    val chatDate: ChatDate? = null,
    val chatComment: ChatComment? = null,
    val chatWarning: ChatWarning? = null,
    val chatTopMessage: ChatTopMessage? = null
) {
    /**
     * Builds a type 1 entry marked mine, taking the message's timestamp and replacing a null
     * content with an empty string.
     */
    constructor(
        chatItem: ChatItemContent
    ) : this(
        type = 1,
        timestamp = chatItem.timestamp,
        chatMessage = chatItem.copy(mine = true, content = chatItem.content ?: "")
    )

    constructor(type: Int, chatItem: ChatItemContent) : this(type, chatItem.timestamp, chatItem)
}
