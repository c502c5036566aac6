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
            Preconditions.checkState(emoji.c() == 1, "Not initialized yet")
            Preconditions.checkNotNull(text, "charSequence cannot be null")
            val processor = emoji.e.b
            val end = run {
                // An out-of-range index gives -1, which falls through to BreakIterator.
                if (index < 0 || index >= text.length) {
                    return@run -1
                }
                val chars: CharSequence = text
                if (chars is Spanned) {
                    // an emoji already marked with a span ends where its span ends
                    val spans = chars.getSpans(index, index + 1, EmojiSpan::class.java)
                    if (spans.size > 0) {
                        return@run chars.getSpanEnd(spans[0])
                    }
                }
                // Only 16 chars on each side are scanned. For index 40 in a 100-char text, the
                // window is 24 to 56.
                processor.c(text, Math.max(0, index - 16), Math.min(text.length, index + 16), Int.MAX_VALUE, true,
                    androidx.emoji2.text.f.c(index)).c
            }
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
            val start: Int = emoji.b(text, Math.max(0, index - 1))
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
            if (emoji.c() == 1) {
                return emoji
            }
        }
        return null
    }
}
