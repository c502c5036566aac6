/*
 * An iterable closed range of characters with step 1. Every empty range, where start is above
 * endInclusive, equals every other empty range and hashes to -1, so equals and hashCode agree.
 */
package unnamed

public class CharRange(start: Char, endInclusive: Char) : Iterable<Char> {
    val start: Char = start

    val endInclusive: Char = IntProgressionUtil.lastInProgression(start.code, endInclusive.code, 1).toChar()
    val step = 1

    public fun isEmpty(): Boolean = start > endInclusive

    override fun equals(other: Any?): Boolean {
        if (other is CharRange) {
            return (isEmpty() && other.isEmpty()) ||
                    (start == other.start && endInclusive == other.endInclusive)
        }
        return false
    }

    /**
     * Non-empty example: 'a'..'c' hashes to 31 * 97 + 99 = 3106.
     */
    public override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * start.code + endInclusive.code)

    public override fun iterator(): Iterator<Char> = CharRangeIterator(start, endInclusive, step)

    public override fun toString(): String = "$start..$endInclusive"
    companion object {
        init {
            // Builds an empty range; the instance is not kept
            CharRange('\u0001', '\u0000')
        }
    }
}
