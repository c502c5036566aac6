package unnamed

import androidx.emoji2.text.EmojiCompat

data class ChatComment(
    val message: String
) {
    /**
     * Computed once at construction. Data class equality still compares only message.
     */
    val displayText: CharSequence

    init {
        val emojiRenderer = EmojiCompat.get()
        // Replace the text emoticon with an emoji before rendering
        val replacedMessage = message.replace("(좋아)", "\uD83D\uDE0D")
        displayText = emojiRenderer.process(replacedMessage, 0, replacedMessage.length, Int.MAX_VALUE, 0) ?: replacedMessage
    }
}
