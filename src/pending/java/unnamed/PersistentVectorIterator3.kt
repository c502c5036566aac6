/*
 * List iterator over a vector whose elements are split between a trie and a tail array. A nested
 * trie iterator serves indices below rootSize. Past its offset, next and previous index the tail
 * by index minus that offset.
 */
package unnamed

internal class PersistentVectorIterator3<T>(
        root: Array<Any?>,
        index: Int,
        tail: Array<Any?>,
        size: Int,
        height: Int
    ) : ListIteratorBase(index, size, 0) {

    @Suppress("UNCHECKED_CAST")
    private val tail: Array<T> = tail as Array<T>

    private val head: PersistentVectorIterator<T>

    init {
        // Elements up to the last full block of 32 live in the trie, the rest in the tail.
        val rootSize = (size - 1) and 0x1f.inv()
        val headIndex = if (index > rootSize) rootSize else index

        head = PersistentVectorIterator(root, headIndex, rootSize, height)
    }

    override fun next(): T {
        if (!hasNext()) throwNoSuchElement()

        return if (head.hasNext()) {
            index++
            head.next()
        } else {
            tail[index++ - head.offset]
        }
    }

    override fun previous(): T {
        if (!hasPrevious()) throwNoSuchElement()

        if (index > head.offset) {
            return tail[--index - head.offset]
        } else {
            index--
            return head.previous()
        }
    }

}
