package unnamed

import kotlin.math.min

/**
 * Interface with utility functions to access index information.
 */
interface IndexSearcher {
    /**
     * @param indices The list of indices to search.
     * @param fromInclusive The upper bound for the returned index.
     * @param toInclusive The end of the interval; an interval ending before [fromInclusive] yields an empty list.
     *
     * @return A list with the last of the leading [indices] not greater than [fromInclusive], or an empty list.
     */
    fun filterIndices(fromInclusive: Int, toInclusive: Int, indices: IntList): IntList

    /**
     * @return [left], at least -[right], capped by the packed value of the matching entry minus [px].
     */
    fun distance(entries: ArrayList<IndexedEntry>, index: Int, px: Int, left: Int, right: Int): Int

    object Instances {
        @JvmField
        val Index: IndexSearcher = object : IndexSearcher {
            override fun filterIndices(
                fromInclusive: Int,
                toInclusive: Int,
                indices: IntList,
            ): IntList {
                // A negative-length interval, or no indices at all, returns the shared empty
                // result before scanning.
                if (toInclusive - fromInclusive < 0) return Defaults5.ZERO
                if (indices.size == 0) return Defaults5.ZERO
                var index = -1
                // The scan stops at the first index above fromInclusive. With [2, 5, 9], from 6
                // gives [5] and from 1 gives empty.
                for (i in 0 until indices.size) {
                    if (indices[i] > fromInclusive) break
                    index = indices[i]
                }
                if (index == -1) return Defaults5.ZERO
                // The result has at most one element.
                return IntList(1).also {
                    it.add(index)
                }
            }

            override fun distance(
                entries: ArrayList<IndexedEntry>,
                index: Int,
                px: Int,
                left: Int,
                right: Int,
            ): Int {
                // low or high half of the first entry whose index differs from the given one
                val gridLineSpan = entries.firstOrNull { it.index != index }?.run {
                    val packed = packedRange(0)
                    (if (useLowBits) packed and 0xffff_ffffL else packed shr 32).toInt()
                } ?: Int.MIN_VALUE

                // With left 10 and right 4, leftMove is 10. A span of 12 with px 5 then caps it at
                // 7. With left -8 and right 3 the result is at least -3.
                val leftMove = left.coerceAtLeast(-right)
                return if (gridLineSpan != Int.MIN_VALUE) min(gridLineSpan - px, leftMove) else leftMove
            }
        }
    }
}
