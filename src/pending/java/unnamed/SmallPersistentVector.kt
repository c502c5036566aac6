/*
 * An immutable list held in one array of at most 32 elements. Every change copies the array and
 * returns a new list, leaving this one untouched. Once a change would go past 32 elements, it
 * hands off to PersistentVector or to the builder. Index arguments are checked before any copying.
 */
package unnamed

class SmallPersistentVector<E>(@JvmField val elements: Array<Any?>) : AbstractPersistentList<E>(), ImmutableList<E> {

    override val size: Int
        get() = elements.size

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E {
        checkElementIndex(index, size)
        return elements[index] as E
    }

    override fun set(index: Int, element: E): AbstractPersistentList<E> {
        checkElementIndex(index, size)
        val newArray = elements.copyOf(elements.size)
        newArray[index] = element
        return SmallPersistentVector(newArray)
    }

    override fun add(element: E): AbstractPersistentList<E> {
        val elementsSize = elements.size
        // Below 32 elements, a copy one element longer holds the new one. At exactly 32, the full
        // array goes to PersistentVector with size 33 and a new 32-slot array that holds the
        // element at index 0.
        if (elementsSize < 32) {
            // return new LeafBuffer with one more element
            val newElements = elements.copyOf(elementsSize + 1)
            newElements[elementsSize] = element
            return SmallPersistentVector(newElements)
        } else {
            // return new TrieNode with the LeafBuffer at first position and our element in the new LeafBuffer
            val trie = arrayOfNulls<Any?>(32)
            trie[0] = element
            return PersistentVector(elements, size + 1, 0, trie)
        }
    }

    override fun add(index: Int, element: E): AbstractPersistentList<E> {
        checkPositionIndex(index, size)
        if (index == size) return add(element)
        val elementsSize = elements.size
        if (elementsSize < 32) {
            // return new LeafBuffer with one more element
            val newElements = arrayOfNulls<Any?>(elementsSize + 1)
            // Copies [0, index) in place and shifts [index, size) right by one; for example, [a,
            // b, c] with add(1, x) becomes [a, x, b, c].
            elements.copyInto(newElements, endIndex = index)
            elements.copyInto(newElements, index + 1, index, size)
            // insert new element
            newElements[index] = element
            return SmallPersistentVector(newElements)
        } else {
            val newElements = elements.copyOf(elements.size)
            // When full, the elements from index on shift right inside a copy of the same length.
            // The old last element drops off the end and becomes slot 0 of the new 32-slot array.
            elements.copyInto(newElements, index + 1, index, size - 1)
            newElements[index] = element
            // re-allocate the last element to create a new TrieNode
            val last = elements[31]
            val trie = arrayOfNulls<Any?>(32)
            trie[0] = last
            return PersistentVector(newElements, size + 1, 0, trie)
        }
    }

    override fun addAll(collection: Collection<E>): AbstractPersistentList<E> {
        val elementsSize = elements.size
        val otherSize = collection.size
        // The elements stay here only if the combined size is at most 32; for example, 30 + 2
        // stays while 30 + 3 goes through the builder.
        if (elementsSize + otherSize <= 32) {
            val newElements = elements.copyOf(elements.size + otherSize)
            var endIndex = elements.size
            for (value in collection) newElements[endIndex++] = value
            return SmallPersistentVector(newElements)
        } else {
            return this.builder().also { it.addAll(collection) }.build()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeAt(index: Int): AbstractPersistentList<E> {
        checkElementIndex(index, size)
        if (size == 1) return EMPTY as AbstractPersistentList<E>
        val newBuffer = elements.copyOf(elements.size - 1)
        // copyOf already holds the first size-1 elements, and the later ones shift left over
        // index; for example, removeAt(0) on [a, b, c] gives [b, c].
        elements.copyInto(newBuffer, index, index + 1, size)
        return SmallPersistentVector(newBuffer)
    }

    override fun indexOf(element: E): Int = elements.indexOf(element)

    override fun lastIndexOf(element: E): Int = elements.lastIndexOf(element)

    override fun listIterator(index: Int): ListIterator<E> {
        checkPositionIndex(index, size)
        return BufferIterator(elements, index, size)
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeAll(predicate: (E) -> Boolean): AbstractPersistentList<E> {
        var newElements= elements
        var newSize = elements.size
        var setInNewElements = false
        // The array is copied only when the first match is found. Elements before it are already
        // in place, so newSize starts at that index. For example, removing b and d from [a, b, c,
        // d] copies at i = 1, writes c at slot 1 and returns [a, c]. No match returns this, and
        // removing everything returns EMPTY.
        for (i in 0 until size) {
            val element = elements[i]
            if (predicate(element as E)) {
                if (!setInNewElements) {
                    newElements = elements.copyOf(elements.size)
                    newSize = i // already copied from 0 to i
                    setInNewElements = true
                }
            } else if (setInNewElements) {
                newElements[newSize] = element
                ++newSize
            }
        }

        if (newSize == elements.size) return this
        if (newSize == 0) return EMPTY as AbstractPersistentList<E>
        return SmallPersistentVector(newElements.copyOfRange(0, newSize))
    }

    override fun builder(): PersistentVectorBuilder<E> = PersistentVectorBuilder(this, null, elements, 0)

    companion object {
        val EMPTY = SmallPersistentVector<Nothing>(arrayOf<Any?>())
    }
}
