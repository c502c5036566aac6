/*
 * Exposes a MutableScatterSet as a MutableSet. Single-element calls and clear go straight to the
 * wrapped set. The bulk add and remove compare its size before and after. retainAll and the
 * iterator walk its metadata to find occupied slots and remove by slot index through
 * removeElementAt.
 */
package unnamed

import androidx.collection.MutableScatterSet
import kotlin.sequences.iterator

/**
 * Wraps [MutableScatterSet] into [MutableSet].
 *
 * This class is not thread-safe.
 */
class MutableScatterSetWrapper<E : Any>(
        val scatterSet: MutableScatterSet<E>
) : ReadOnlySetWrapper<E>(scatterSet), MutableSet<E> {

    override fun add(elem: E): Boolean {
        return scatterSet.add(elem)
    }

    /**
     * Returns true when at least one element was new. Example: for the set {a}, addAll of [a, b,
     * b] grows the size from 1 to 2, so the result is true.
     */
    override fun addAll(elements: Collection<E>): Boolean {
        val originalSize = scatterSet.size
        elements.forEach(scatterSet::plusAssign)
        return originalSize != scatterSet.size
    }

    override fun clear() {
        scatterSet.clear()
    }

    override fun iterator(): MutableIterator<E> {
        return SetIterator()
    }

    override fun remove(elem: E): Boolean {
        return scatterSet.remove(elem)
    }

    /**
     * Returns true when the size dropped, that is when any listed element was present.
     */
    override fun removeAll(elements: Collection<E>): Boolean {
        val originalSize = scatterSet.size
        elements.forEach(scatterSet::minusAssign)
        return originalSize != scatterSet.size
    }

    @Suppress("UNCHECKED_CAST")
    override fun retainAll(elements: Collection<E>): Boolean {
        val elems = scatterSet.elements
        val originalSize = scatterSet.size
        val metadata = scatterSet.metadata
        // When metadata has fewer than two entries, lastIndex is negative, nothing is scanned and
        // the result is false.
        val lastIndex = metadata.size - 2
        // Walks the control bytes in groups of 8; a byte below 0x80 marks a full slot.
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var slot = metadata[group]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    // Example with lastIndex 2: at group 0 or 1, (group - 2).inv() is 1 or 0, the
                    // shift gives 0 and count is 8. At group 2, 0.inv() is -1, ushr(31) gives 1
                    // and count is 7.
                    val count = 8 - (group - lastIndex).inv().ushr(31)
                    for (j in 0 until count) {
                        if ((slot and 0xFFL) < 0x80L) {
                            // Each group covers 8 slots, so the group shifted left by 3 is its
                            // first slot; example: group 2, byte 5 is slot 21.
                            val i = (group shl 3) + j
                            if (!elements.contains(elems[i] as E)) {
                                // slot is a local copy of the group's word, so removing here
                                // doesn't change the bytes still to be checked in this group.
                                scatterSet.removeElementAt(i)
                            }
                        }
                        // Moves the next slot's byte into the low 8 bits.
                        slot = slot shr 8
                    }
                    // Only the last group has a count under 8, so the walk ends after it.
                    if (count != 8) {
                        break
                    }
                }
                if (group == lastIndex) {
                    break
                }
                group++
            }
        }
        return originalSize != scatterSet.size
    }

    private inner class SetIterator : MutableIterator<E> {

        /**
         * Slot of the element last returned by next. It is -1 before the first next and after
         * remove.
         */
        private var index = -1

        @Suppress("UNCHECKED_CAST")
        private val elementIterator: Iterator<E> = iterator {
            val metadata = scatterSet.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex < 0)
                return@iterator
            var group = 0
            while (true) {
                var slot = metadata[group]
                val presenceMask = (slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L
                if (presenceMask != -9187201950435737472L) {
                    val e = 8 - (group - lastIndex).inv().ushr(31)
                    for (i in 0 until e) {
                        if ((slot and 0xFFL) < 0x80L) {
                            index = (group shl 3) + i
                            yield(scatterSet.elements[index] as E)
                        }
                        slot = slot shr 8
                    }
                    if (e != 8) {
                        return@iterator
                    }
                }
                if (group == lastIndex) {
                    return@iterator
                }
                group++
            }
        }

        override fun hasNext(): Boolean = elementIterator.hasNext()

        override fun next(): E = elementIterator.next()

        /**
         * Removes the last returned element by its slot; a second call without a new next does
         * nothing.
         */
        override fun remove() {
            if (index != -1) {
                scatterSet.removeElementAt(index)
                index = -1
            }
        }
    }
}
