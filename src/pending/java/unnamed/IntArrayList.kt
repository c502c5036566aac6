/*
 * Read-only list view over the given IntArray that keeps a reference to the array. Reads and
 * searches go straight to it, so later writes to the array show through. Non-Int arguments never
 * match.
 */
package unnamed

import java.util.RandomAccess

class IntArrayList(private val values: IntArray) : AbstractList2(0), RandomAccess {

    override val size: Int get() = values.size

    override operator fun contains(element: Any?): Boolean {
        // Any non-Int, including null or 1L, is reported as absent.
        if (element !is Int) return false
        return values.indexOf(element) >= 0
    }

    /**
     * Returns a boxed Int, and an out-of-range index throws from the array access.
     */
    override fun get(index: Int): Any = values[index]

    override fun indexOf(element: Any?): Int {
        if (element !is Int) return -1
        values.forEachIndexed { index, value ->
            if (element == value) return index
        }
        return -1
    }

    override fun isEmpty(): Boolean = values.isEmpty()

    override fun lastIndexOf(element: Any?): Int {
        if (element !is Int) return -1
        // Scans from the end so the last match wins, so for [1, 2, 1], lastIndexOf(1) is 2.
        for (i in values.indices.reversed()) {
            if (element == values[i]) return i
        }
        return -1
    }
}
