/*
 * Finds word ranges in text() around an offset, where a word character is a letter or digit and
 * impl supplies candidate boundaries through following and preceding. findNextWordRange moves to
 * the first word character and returns the span up to the next boundary if that boundary ends a
 * word. findPreviousWordRange moves back to a word end and returns the span from the previous
 * boundary if that boundary starts a word. Both return null for empty text, an out-of-range offset
 * or no matching word, and impl must be assigned first.
 */
package unnamed

import java.text.BreakIterator

class WordBoundaryFinder(rawText: Int) : TextFinder(rawText) {

    lateinit var impl: BreakIterator

    companion object {
        @JvmField
        var instance: WordBoundaryFinder? = null
    }

    /**
     * Returns the range of the next word that starts at or after the given offset.
     */
    override fun findNextWordRange(offset: Int): IntArray? {
        var i = offset
        if (text().length > 0 && i < text().length) {
            // Negative offsets clamp to 0, while offsets at or past the end have already returned
            // null.
            if (i < 0) {
                i = 0
            }
            do {
                if (isWordChar(i)) {
                    break
                }
                if (isWordChar(i) && (i == 0 || !isWordChar(i - 1))) {
                    break
                }
                i = impl.following(i)
                if (i == -1) {
                    return null
                }
            } while (true)
            val start = i
            i = impl.following(i)
            // Example: if impl breaks "ab cd" at 0, 2, 3 and 5, offset 2 moves to 3 and returns
            // range(3, 5).
            return if (i != -1 && isWordEnd(i)) {
                range(start, i)
            } else null
        }
        return null
    }


    /**
     * Returns the range of the word that ends at or before the given offset.
     */
    override fun findPreviousWordRange(offset: Int): IntArray? {
        var i = offset
        val textSize = text().length
        if (textSize > 0 && i > 0) {
            // Offsets past the end clamp to the text length, while offset 0 or less has already
            // returned null.
            if (i > textSize) {
                i = textSize
            }
            do {
                if (i <= 0) {
                    break
                }
                if (isWordChar(i - 1)) {
                    break
                }
                if (isWordEnd(i)) {
                    break
                }
                i = impl.preceding(i)
                if (i == -1) {
                    return null
                }
            } while (true)
            val end = i
            i = impl.preceding(i)
            // Example: with the same boundaries, offset 3 steps back to end 2, then preceding
            // gives 0, which starts a word, so the result is range(0, 2).
            if (i != -1 && isWordChar(i) && (i == 0 || !isWordChar(i - 1))) {
                return range(i, end)
            }
        }
        return null
    }


    fun isWordEnd(offset: Int): Boolean {
        // True when offset sits right after a word character and either at the end of the text or
        // before a non-word character.
        return offset > 0 && isWordChar(offset - 1) && (offset == text().length || !isWordChar(offset))
    }


    fun isWordChar(offset: Int): Boolean {
        // codePointAt reads a whole code point when offset starts a surrogate pair.
        return offset >= 0 && offset < text().length &&
                Character.isLetterOrDigit(text().codePointAt(offset))
    }
}
