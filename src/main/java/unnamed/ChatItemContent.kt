package unnamed

/**
 * One chat message as the chat list shows it: who sent it (user index), its text, when (epoch seconds), its subject,
 * and whether it is the current user's own.
 */
data class ChatItemContent(
    val userIdx: Int,
    val content: String?,
    val timestamp: Double,
    val subject: String?,
    val mine: Boolean
)
