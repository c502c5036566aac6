/*
 * Lazily splits the input into the ranges that lie between the matches found by nextMatch,
 * yielding them as index ranges. The iterator caches one pending range: hasNext and next compute
 * it on demand through calculateNext, and next clears it so the following call computes a fresh
 * one. With a positive limit, at most limit ranges are yielded, and the last one covers the rest
 * of the input.
 */
package unnamed

class MatchSequence(
    private val input: CharSequence,
    private val limit: Int,
    private val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : IterableProvider<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: IntRange? = null
        var counter = 0
        var nextSearchIndex = 0
        var startIndex = 0.coerceIn(0, input.length)

        // Cached next value. nextSearchIndex is -1 if there's nothing more to yield



        fun calculateNext() {
            // A negative search index means the final range was already produced, so iteration
            // ends.
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            } else {
                // The counter counts calls before this check. With limit 2, the first call
                // searches for a match and the second returns everything from startIndex.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    nextItem = startIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val match = nextMatch(input, nextSearchIndex)
                    if (match == null) {
                        nextItem = startIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        // For example, in "a,b" a match at index 1 with length 1 yields 0..0 and
                        // moves startIndex to 2. The next search finds nothing and yields 2..2.
                        nextItem = startIndex..index - 1

                        startIndex = index + length
                        // Next search start is moved if length is zero.
                        nextSearchIndex = startIndex + (if (length == 0) 1 else 0)
                    }
                }
                nextState = 1
            }
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calculateNext()
            return nextState == 1
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calculateNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem!!
            nextItem = null
            nextState = -1
            return result
        }
    }
}
