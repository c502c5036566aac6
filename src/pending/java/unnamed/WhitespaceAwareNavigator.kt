/*
 * Wraps a BoundaryIterator over the text and repeats its following or preceding steps until the
 * character at or just before the boundary is not whitespace. This way, boundaries that sit in
 * whitespace are skipped. Every method returns -1 once the delegate returns -1.
 */
package unnamed

internal class WhitespaceAwareNavigator(
    private val text: CharSequence,
    private val delegate: BoundaryIterator
) : LineBreaks {

    override fun nextNonSpace(offset: Int): Int {
        var offset = offset
        do {
            offset = delegate.following(offset)
            // text.length is treated as having no boundary, since text[offset] would be out of
            // range there. With boundaries at 0, 2, 4 and 6 in "ab  cd", nextNonSpace(0) steps to
            // 2, sees a space, then steps to 4 and returns it.
            if (offset == -1 || offset == text.length) return -1
            val previousChar = text[offset]
        } while (previousChar.isWhitespace())
        return offset
    }

    override fun previousNonSpace(offset: Int): Int {
        var offset = offset
        do {
            val next = delegate.preceding(offset)
            offset = next
            if (next == -1) {
                return -1
            }

            // Tests the character just after the boundary, as nextNonSpace does, but while moving
            // backwards.
            val previousChar = text[offset]
        } while (previousChar.isWhitespace())
        return offset
    }

    override fun previousWordEnd(offset: Int): Int {
        var offset = offset
        do {
            offset = delegate.following(offset)
            if (offset == -1) {
                return -1
            }
            // Tests the character before the boundary, so the result is a boundary that ends a
            // non-whitespace character.
            val previousChar = text[offset - 1]
        } while (previousChar.isWhitespace())
        return offset
    }

    override fun nextWordStart(offset: Int): Int {
        var offset = offset
        do {
            offset = delegate.preceding(offset)
            // Offset 0 is refused because text[offset - 1] would be out of range.
            if (offset == -1 || offset == 0) {
                return -1
            }

            val previousChar = text[offset - 1]
        } while (previousChar.isWhitespace())
        return offset
    }
}
