package unnamed

/**
 * Closed range with step 1; it is empty when start is greater than endInclusive.
 */
class LongRange(start: Long, endInclusive: Long) : Iterable<Long> {
    /**
     * The minimum value of the range, inclusive.
     */
    val first: Long = start
    /**
     * The maximum value of the range, inclusive.
     */
    val last: Long
    val step: Long

    init {
        var end = endInclusive
        if (start < end) {
            // Align the end on the step, which is always 1 here.
            val endMod = end % 1L
            val endRemainder = if (endMod < 0L) endMod + 1L else endMod
            val startMod = start % 1L
            val difference = (endRemainder - (if (startMod < 0L) startMod + 1L else startMod)) % 1L
            end -= if (difference < 0L) difference + 1L else difference
        }
        last = end
        step = 1L
    }

    /**
     * Returns the end value of the range.
     */
    fun getEndValue(): Comparable<*> {
        return last
    }

    /**
     * Returns the start value of the range.
     */
    fun getStartValue(): Comparable<*> {
        return first
    }

    override fun equals(other: Any?): Boolean {
        // All empty ranges are equal whatever their bounds, matching the shared hashCode of -1.
        return other is LongRange && (this.isEmpty() && other.isEmpty() || this.first == other.first && this.last == other.last)
    }

    override fun hashCode(): Int {
        // Each 64-bit bound is folded into 32 bits, the same way Long.hashCode does it.
        return if (isEmpty()) -1 else (31L * (this.first xor (this.first ushr 32)) + (this.last xor (this.last ushr 32))).toInt()
    }

    fun isEmpty(): Boolean { return this.first > this.last }

    override fun iterator(): Iterator<Long> {
        return LongRangeIterator(first, last, step)
    }

    override fun toString(): String { return "${this.first}..${this.last}" }
}
