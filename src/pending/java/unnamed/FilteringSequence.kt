package unnamed

/**
 * A sequence that returns values from the underlying [source] that either match or do not match
 * the [predicate], depending on [sendWhen].
 */
internal class FilteringSequence<T>(
    private val source: IterableProvider<T>,
    private val sendWhen: Boolean,
    private val predicate: (T) -> Boolean
) : IterableProvider<T> {
    /**
     * Each call starts a new walk over a fresh source iterator.
     */
    override fun iterator(): Iterator<T> = FilteringIterator()

    private inner class FilteringIterator : Iterator<T> {

        // -1 -> we haven't got an item.
        //  0 -> there are no more matching items.
        //  1 -> nextItem has the value, and it has the right polarity.
        private var state = -1
        private var nextItem: T? = null
        private val iterator = source.iterator()

        // Pulls from the source until the predicate result equals sendWhen. Once the source is
        // exhausted, the state is 0 and stays there.
        private fun advance() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item) == sendWhen) {
                    nextItem = item
                    state = 1
                    return
                }
            }
            state = 0
        }

        // Looking ahead can consume source items. Repeated calls don't advance again until next()
        // resets the state.
        override fun hasNext(): Boolean {
            if (state == -1) {
                advance()
            }
            return state == 1
        }

        @Suppress("UNCHECKED_CAST")
        override fun next(): T {
            if (state == -1) {
                advance()
            }

            if (state == 0) {
                throw NoSuchElementException()
            }

            val result = nextItem
            nextItem = null
            // Resetting to -1 makes the next call look ahead again. Clearing nextItem drops the
            // reference to the returned item.
            state = -1

            // nextItem may hold a null element when T is nullable
            return result as T
        }
    }
}
