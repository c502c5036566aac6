/*
 * Pairs two longs with value equality; first is compared through packedValueEquals and second with
 * plain equality.
 */
package unnamed

class LongPair(
    val first: Long,
    val second: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is LongPair) {
            if (packedValueEquals(first, other.first)) {
                return second == other.second
            }
        }
        return false
    }

    /**
     * Combines the two as first's hash times 31 plus second's hash.
     */
    override fun hashCode(): Int {
        val firstHash = first.hashCode() * 31
        return second.hashCode() + firstHash
    }
}
