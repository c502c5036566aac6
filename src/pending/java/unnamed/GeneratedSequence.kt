/*
 * A lazy sequence in which initializer yields the first value, nextFunction maps each value to the
 * next, and a null value ends it. Each iterator() call starts over and calls initializer again.
 */
package unnamed

class GeneratedSequence<T : Any>(
    val nextFunction: Function1<T, T>,
    val initializer: Function0<T>
) : Sequence<T> {

    override fun iterator(): Iterator<T> {
        return GeneratedIterator()
    }

    private inner class GeneratedIterator : Iterator<T> {
        private var nextItem: T? = null
        /**
         * -2 before the first value, -1 when the next value is not yet computed, 0 when done, 1
         * when nextItem holds an unread value.
         */
        private var state = -2

        private fun calcNext() {
            nextItem = if (state == -2) {
                initializer()
            } else {
                nextFunction(nextItem!!)
            }
            state = if (nextItem == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (state < 0) {
                calcNext()
            }
            return state == 1
        }

        override fun next(): T {
            if (state < 0) {
                calcNext()
            }

            if (state == 0) {
                IteratorHelpers.noSuchElement()
            }

            val result = nextItem!!
            state = -1 // we don't know next yet
            return result
        }

        fun remove() {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
