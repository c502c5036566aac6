/*
 * Exposes an ElementSet as a read-only Set, with size, membership, equality, hash and text all
 * taken from the delegate. Iteration walks metadata words of eight one-byte slots each.
 */
package unnamed

internal open class ReadOnlySetWrapper<E>(val delegate: ElementSet) : Set<E> {
    final override val size: Int
        get() = delegate.size

    final override fun contains(element: E): Boolean =
        delegate.contains(element)

    final override fun containsAll(elements: Collection<E>): Boolean =
        elements.all { delegate.contains(it) }

    final override fun isEmpty(): Boolean =
        delegate.isEmpty()

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<E> = iterator {
        val elements = delegate.elements
        val metadata = delegate.metadata
        // If metadata has fewer than two words, nothing is yielded.
        val lastIndex = metadata.size - 2
        if (lastIndex < 0) return@iterator
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            // Groups whose slots are all empty or deleted are skipped
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // slotCount is 8 before lastIndex and 7 at it. At i = lastIndex, 0.inv() is -1 and
                // ushr 31 gives 1; any smaller i gives a non-negative inv and 0.
                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until slotCount) {
                    // A byte below 0x80 marks a full slot, and its index is group times 8 plus
                    // slot, e.g. group 2, slot 3 gives 19.
                    if ((slot and 0xFFL) < 0x80L) {
                        yield(elements[(i shl 3) + j] as E)
                    }
                    slot = slot shr 8
                }
                if (slotCount != 8) return@iterator
            }
        }
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReadOnlySetWrapper<*>

        if (delegate != other.delegate) return false

        return true
    }

    final override fun hashCode(): Int = delegate.hashCode()

    final override fun toString(): String = delegate.toString()
}
