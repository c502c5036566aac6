package unnamed

/**
 * A [Set] backed by a [ScatterSet] that only provides reading operations.
 * Modifications through the Java collection API result in [UnsupportedOperationException].
 */
internal class ScatterSetWrapper<T>(@JvmField internal val source: ScatterSet<T>) : Set<T> {
    
    /**
     * Reads the backing set's _size field directly instead of counting slots.
     */
    override val size: Int
    get() = source._size
    override fun isEmpty(): Boolean = source.isEmpty()

    override fun contains(element: T): Boolean = source.contains(element)

    override fun containsAll(elements: Collection<T>): Boolean {
        // An empty collection is contained by any set, including an empty one.
        if (elements.isEmpty()) {
            return true
        }
        
        return elements.all { contains(it) }
    }

    override fun iterator(): Iterator<T> = iterator {
        val elements = source.elements
        val metadata = source.metadata
        val lastIndex = metadata.size - 2
        // Metadata shorter than two words yields no elements.
        if (lastIndex < 0) {
            return@iterator
        }
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            // Groups in which no slot is full are skipped
            if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // The last group may be shorter than 8 slots
                val bitCount = 8 - (i - lastIndex).inv().ushr(31)
                // bitCount is 7 when i equals lastIndex (0.inv() is -1, ushr 31 gives 1) and 8 for
                // every earlier i.
                for (j in 0 until bitCount) {
                    // A slot byte below 0x80 marks a full slot.
                    if (slot and 0xFFL < 0x80L) {
                        @Suppress("UNCHECKED_CAST")
                        yield(elements[(i shl 3) + j] as T)
                    }
                    slot = slot shr 8
                }
                // A short group is the last one, so iteration ends here.
                if (bitCount != 8) {
                    return@iterator
                }
            }
        }
    }
}
