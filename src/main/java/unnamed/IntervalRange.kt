package unnamed

/**
 * A range starting at [startIndex] (inclusive) that spans [size] elements.
 *
 * @property startIndex the start index (inclusive) of this range
 * @property size the amount of elements in this range
 * @property intervals the content this range refers to
 */
class IntervalRange<T>(
    val startIndex: Int,
    val size: Int,
    val intervals: androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent.Interval,
) {
    /**
     * Empty ranges and negative starts are rejected, so each range holds at least one element.
     */
    init {
        require(startIndex >= 0) { "startIndex should be >= 0" }
        require(size > 0) { "size should be > 0" }
    }
}
