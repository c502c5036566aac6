/*
 * Walks an array in both directions from a start index, bounded by size.
 */
package unnamed

class ArrayIterator<T>(val array: Array<T>, index: Int, size: Int) : BaseListIterator<T>(index, size, 0) {
    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        // next reads and then advances, while previous steps back and then reads, so calling next
        // and then previous returns the same element.
        if (hasNext()) return array[index++]
        IteratorErrors.noSuchElement()
        return null as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun previous(): T {
        if (hasPrevious()) return array[--index]
        IteratorErrors.noSuchElement()
        return null as T
    }
}
