/*
 * Finds the text range beside an offset with the BreakIterator in impl, which must be assigned
 * before either method runs. getFollowingRange clamps a negative offset to 0, moves forward to the
 * first boundary and returns the span up to the next one; getPrecedingRange clamps to the text
 * length and works backward the same way. Both return null for empty text, an offset past their
 * end, or when the iterator runs out.
 */
package unnamed

import java.text.BreakIterator

class TextBoundaryFinder(callType: Int) : BoundaryFinderBase(callType) {
    lateinit var impl: BreakIterator

    override fun getFollowingRange(offset: Int): IntArray? {
        val length = text.length

        if (length <= 0) return null
        if (offset >= length) return null

        var start = if (offset < 0) 0 else offset

        while (true) {
            when {
                // With boundaries at 0, 2, 3 and 5, offset 1 is no boundary, so start moves to 2
                // and the range is 2 to 3.
                impl.isBoundary(start) -> {
                    val end = impl.following(start)
                    if (end == BreakIterator.DONE) return null
                    return getRange(
                        start,
                        end
                    )
                }
                else -> {
                    start = impl.following(start)
                    if (start == BreakIterator.DONE) return null
                }
            }
        }
    }

    override fun getPrecedingRange(offset: Int): IntArray? {
        val length = text.length

        if (length <= 0) return null
        if (offset <= 0) return null

        var start = if (offset > length) length else offset

        while (true) {
            when {
                impl.isBoundary(start) -> {
                    val end = impl.preceding(start)
                    if (end == BreakIterator.DONE) return null
                    return getRange(
                        end,
                        start
                    )
                }
                else -> {
                    start = impl.preceding(start)
                    if (start == BreakIterator.DONE) return null
                }
            }
        }
    }

    companion object {
        var instance: TextBoundaryFinder? = null
    }
}
