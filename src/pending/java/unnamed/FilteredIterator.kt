package unnamed

class FilteredIterator<T>(
    val sequence: FilteredSequence<T>
) : Iterator<T> {

    val iterator = sequence.source.iterator()

    var nextItem: T? = null

    //  1 means the next item is ready to be returned.
    //  0 means no such item exists
    // -1 means the state is not yet determined
    var state: Int = -1

    // Only the next element is checked: iteration ends at the first element the predicate rejects
    private fun computeNext() {
        if (iterator.hasNext()) {
            val element = iterator.next()
            if (sequence.predicate.invoke(element)) {
                nextItem = element
                state = 1
                return
            }
        }
        state = 0
    }

    override fun hasNext(): Boolean {
        if (state == -1) computeNext()
        return state == 1
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        if (state == -1) computeNext()
        // If the iteration is exhausted, noSuchElement is called before any result is returned.
        if (state == 0) {
            IteratorErrors.noSuchElement()
            return null as T
        }
        val result = nextItem
        nextItem = null
        state = -1
        return result as T
    }
}
