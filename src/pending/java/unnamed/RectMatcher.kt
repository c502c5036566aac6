/*
 * Contract for testing two rectangles for overlap, with two preset comparators exposed through the
 * Presets companion.
 */
package unnamed

interface RectMatcher {
    fun overlaps(a: RawParams, b: RawParams): Boolean

    companion object Presets {
        val primary = ContentEqualityComparator()
        val secondary = RectOverlapComparator()
    }
}
