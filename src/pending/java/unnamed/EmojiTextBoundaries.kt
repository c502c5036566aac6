package unnamed

import android.text.Spanned

import java.text.BreakIterator

/**
 * Finds grapheme boundaries for cursor movement. A loaded emoji instance is asked first, and
 * java.text.BreakIterator character boundaries are used otherwise.
 */
object EmojiTextBoundaries {

    @JvmStatic
    fun nextBoundary(index: Int, text: String): Int {
        var offset: Int? = null
        val emoji = getEmojiCompat()
        if (emoji != null) {
            // EmojiCompat.getEmojiEnd: -1 for an out-of-range index (then BreakIterator is used),
            // the span end for an emoji already marked with a span, else only 16 chars on each
            // side are scanned.
            val end = emoji.getEmojiEnd(text, index)
            if (end != -1) {
                offset = end
            }
        }
        if (offset != null) {
            return offset
        }

        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        // BreakIterator.following throws for an offset outside the text and returns DONE at its
        // end.
        return iterator.following(index)
    }

    @JvmStatic
    fun previousBoundary(index: Int, text: String): Int {
        var offset: Int? = null
        val emoji = getEmojiCompat()
        if (emoji != null) {
            // Probes from index - 1, clamped to 0 when index is 0. A result of -1 falls through to
            // BreakIterator.
            val start: Int = emoji.getEmojiStart(text, Math.max(0, index - 1))
            if (start != -1) {
                offset = start
            }
        }
        if (offset != null) {
            return offset
        }

        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        return iterator.preceding(index)
    }

    @JvmStatic
    fun getEmojiCompat(): androidx.emoji2.text.EmojiCompat? {
        if (androidx.emoji2.text.EmojiCompat.isConfigured()) {
            val emoji = androidx.emoji2.text.EmojiCompat.get()
            // only a fully loaded instance is used
            if (emoji.loadState == 1) {
                return emoji
            }
        }
        return null
    }
}
