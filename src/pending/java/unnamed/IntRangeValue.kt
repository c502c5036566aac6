/*
 * Integer range whose equality and hash depend only on its endpoints, with every empty range equal
 * to every other.
 */
package unnamed

class IntRangeValue(first: Int, last: Int, step: Int) : IntProgressionBase(first, last, step) {

    // All empty ranges are equal to each other
    override fun equals(other: Any?): Boolean {
        if (other is IntRangeValue) {
            // Endpoints are compared only when at least one side is non-empty.
            if (!isEmpty() || !other.isEmpty()) {
                if (first != other.first || last != other.last) {
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // All empty ranges hash to -1 to agree with equals; for example, 2..5 hashes to 2*31+5 =
        // 67.
        if (isEmpty()) {
            return -1
        }
        return first * 31 + last
    }

    override fun isEmpty(): Boolean {
        // Step is ignored here.
        return first > last
    }

    override fun toString(): String {
        return "$first..$last"
    }

    companion object {
        /**
         * 1..0 is empty because first exceeds last.
         */
        @JvmField
        val EMPTY: IntRangeValue = IntRangeValue(1, 0, 1)
    }
}
