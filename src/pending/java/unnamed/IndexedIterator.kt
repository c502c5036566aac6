/*
 * Walks elements 0 until size through the subclass's getItem and removeAt, with a cursor and a
 * flag allowing one removal per next.
 */
package unnamed

/**
 * A mutable [Iterator] over [size] elements accessed by index.
 */
internal abstract class IndexedIterator<out T>(private var size: Int) : MutableIterator<T> {
    private var index = 0
    private var canRemove = false

    override fun hasNext(): Boolean = index < size

    override fun next(): T {
        if (!hasNext()) {
            IteratorErrors.noSuchElement()
        }

        val result = getItem(index)
        index++
        canRemove = true
        return result
    }

    override fun remove() {
        if (!canRemove) {
            StateErrors.fail("Call next() before removing an element.")
        }

        // Steps back to the last returned element, removes it and shrinks size. For example, after
        // next returns item 2 the cursor is 3, and remove deletes item 2 and leaves the cursor at
        // 2.
        index--
        removeAt(index)
        size--
        canRemove = false
    }

    abstract fun getItem(index: Int): T
    abstract fun removeAt(index: Int)
}
