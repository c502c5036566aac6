/*
 * A mutable set of non-null elements whose storage changes form with its size. One element is
 * stored directly, two to four sit in an array, and more go into a LinkedHashSet. elementCount
 * selects the form, so it must stay in step with what storage holds. Insertion order is kept in
 * every form, and only the set form supports removal through its iterator.
 */
package unnamed

import java.util.Collections

class CompactSet<T : Any> : AbstractMutableSet<T>() {
    private var storage: Any? = null
    private var elementCount = 0

    /**
     * The storage holds the element itself for size 1, an array for sizes 2-4
     * and a LinkedHashSet for larger sizes.
     */
    override val size: Int get() = elementCount

    override fun iterator(): MutableIterator<T> {
        return when (elementCount) {
            0 -> Collections.emptySet<T>().iterator()
            1 ->
                @Suppress("UNCHECKED_CAST")
                SingleElementIterator(storage as T)
            in 2..INITIAL_SIZE -> ArrayElementIterator(storage as Array<T>)
            else -> {
                val set = storage!! as MutableSet<T>
                val delegate = set.iterator()
                object : MutableIterator<T> {
                    override fun hasNext(): Boolean = delegate.hasNext()

                    override fun next(): T = delegate.next()

                    // Removing through this iterator updates elementCount and shrinks the storage
                    // form when needed, e.g. removing one of five elements leaves four, which move
                    // back into an array. The delegate keeps iterating the old set after storage
                    // is replaced.
                    override fun remove() {
                        delegate.remove()
                        elementCount = set.size
                        // Below the set threshold the remaining elements move back to the smaller forms.
                        storage = when (set.size) {
                            0 -> null
                            1 -> set.first()
                            in 2..INITIAL_SIZE -> set.toTypedArray<Any>()
                            else -> set
                        }
                    }
                }
            }
        }
    }

    /**
     * Duplicates are detected with equals in every form. Adding a fifth distinct element copies
     * the array into a LinkedHashSet. elementCount grows only when the element was actually
     * stored.
     */
    override fun add(element: T): Boolean {
        when (elementCount) {
            0 -> {
                storage = element
            }
            1 -> {
                if (storage == element) return false
                storage = arrayOf(storage, element)
            }
            in 2..INITIAL_SIZE -> {
                @Suppress("UNCHECKED_CAST")
                val array = storage as Array<T>
                if (element in array) return false
                storage =
                    if (elementCount == INITIAL_SIZE) {
                        // Use a MutableSet as it might expand, but not already containing the element.
                        val set = linkedSetOf(*array)
                        set.add(element)
                        set
                    } else {
                        // Grows the array by one slot and puts the new element last, so an array
                        // of 2 becomes an array of 3.
                        array.copyOf(elementCount + 1).apply { this[this.lastIndex] = element }
                    }
            }
            else -> {
                if (!(storage!! as MutableSet<T>).add(element)) return false
            }
        }
        elementCount++
        return true
    }

    override fun contains(element: T): Boolean {
        return when {
            // Dispatches on size the same way add does, so it depends on elementCount matching the
            // form that storage holds.
            size == 0 -> false
            size == 1 -> storage == element
            size <= INITIAL_SIZE ->
                @Suppress("UNCHECKED_CAST")
                (storage as Array<T>).contains(element)
            else -> (storage as Set<*>).contains(element)
        }
    }

    override fun clear() {
        // Removal from the set form may move back to a smaller form, and clear resets it to empty.
        storage = null
        elementCount = 0
    }

    /**
     * The array and single-element iterators are read-only, so removal in these forms throws
     * UnsupportedOperationException.
     */
    class ArrayElementIterator<T : Any>(src: Array<T>) : MutableIterator<T> {
        private val delegate = src.iterator()

        override fun hasNext(): Boolean = delegate.hasNext()

        override fun next(): T = delegate.next()

        override fun remove() {
            throw UnsupportedOperationException()
        }
    }

    class SingleElementIterator<T>(private val element: T) : MutableIterator<T> {
        /**
         * Yields its element exactly once; any further call to next throws NoSuchElementException.
         */
        private var consumed = false

        override fun hasNext(): Boolean = !consumed

        override fun next(): T {
            if (consumed) {
                throw NoSuchElementException()
            } else {
                consumed = true
                return element
            }
        }

        override fun remove() {
            throw UnsupportedOperationException()
        }
    }

    companion object {
        private const val INITIAL_SIZE = 4

        fun <T : Any> create(): CompactSet<T> = CompactSet<T>()
    }
}
