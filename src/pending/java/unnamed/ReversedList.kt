/*
 * Presents an ArrayList in reverse order as a mutable list, and every read and write goes straight
 * through to the backing list. Element positions are mapped with reversedIndex and insertion
 * points with reversedInsertIndex. The inner iterator walks the backing list's iterator backwards.
 */
package unnamed

class ReversedList<T>(
    private val list: ArrayList<T>
) : ListBase<T>() {
    override val size
        get() = list.size

    override fun add(index: Int, element: T) {
        list.add(index.reversedInsertIndex(this), element)
    }

    override fun removeAt(index: Int): T = list.removeAt(index.reversedIndex(this))

    override fun clear() = list.clear()
    override fun get(index: Int): T = list[index.reversedIndex(this)]
    override fun iterator(): MutableIterator<T> = ReversedListIterator(0)
    override fun listIterator(): MutableListIterator<T> = ReversedListIterator(0)
    override fun set(index: Int, element: T): T = list.set(index.reversedIndex(this), element)
    override fun listIterator(index: Int): MutableListIterator<T> = ReversedListIterator(index)

    inner class ReversedListIterator(index: Int) : MutableListIterator<T> {
        // Places the backing cursor at the insertion point matching index, so that
        // delegate.previous() returns the reversed element at index.
        private val delegate = list.listIterator(index.reversedInsertIndex(this@ReversedList))
        override fun add(element: T) {
            delegate.run {
                add(element)
                // delegate.add puts the element before the backing cursor, and previous() steps
                // back over it. In reversed order the element then sits before the cursor, and the
                // next call to next() is unaffected.
                previous()
            }
        }

        override fun hasNext(): Boolean = delegate.hasPrevious()
        override fun hasPrevious(): Boolean = delegate.hasNext()
        override fun next(): T = delegate.previous()
        // For example, with size 5 and delegate.previousIndex() equal to 4, the reversed nextIndex
        // is 0.
        override fun nextIndex(): Int = size.dec() - delegate.previousIndex()
        override fun previous(): T = delegate.next()
        override fun previousIndex(): Int = size.dec() - delegate.nextIndex()
        override fun remove() = delegate.remove()
        override fun set(element: T) = delegate.set(element)
    }
}
