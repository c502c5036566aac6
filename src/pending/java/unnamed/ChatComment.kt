package unnamed

data class ChatComment(
    val message: String
) {
    /**
     * Computed once at construction. Data class equality still compares only message.
     */
    val displayText: CharSequence

    init {
        val emojiRenderer = EmojiRenderer.getInstance()
        // Replace the text emoticon with an emoji before rendering
        val replacedMessage = message.replace("(좋아)", "\uD83D\uDE0D")
        displayText = emojiRenderer.render(0, replacedMessage.length, replacedMessage, Int.MAX_VALUE, 0)
    }
}
