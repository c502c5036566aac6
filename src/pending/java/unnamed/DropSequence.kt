/*
 * Skips the first count elements of the wrapped sequence lazily. Each iterator keeps its own
 * countdown and discards those elements on its first hasNext or next call. atIndex stacks a
 * further drop by adding to count.
 */
package unnamed

/** A sequence that returns elements of the underlying sequence except the first [count] elements. */
internal class DropSequence<T>(
    private val sequence: IterableProvider<T>,
    private val count: Int
) : IterableProvider<T>, IndexedSource<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun atIndex(index: Int): IterableProvider<T> {
        val newCount = count + index
        // If count plus index overflows, as with Int.MAX_VALUE plus 1, the sum is negative and
        // this sequence is wrapped instead; a negative index that gives a negative sum reaches the
        // require check and throws.
        return if (newCount < 0) DropSequence(this, index) else DropSequence(sequence, newCount)
    }

    override fun iterator(): Iterator<T> = DropIterator(this)

    /* Drops elements as they are requested. */
    private inner class DropIterator(rq: DropSequence<T>) : Iterator<T>, KMarker {

        private val iterator = rq.sequence.iterator()
        private var remaining = rq.count

        override fun hasNext() : Boolean {
            // If the wrapped sequence has fewer than count elements, hasNext returns false and
            // next fails inside the wrapped iterator.
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next()
                remaining--
            }
            return iterator.hasNext()
        }

        override fun next() : T {
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next()
                remaining--
            }
            return iterator.next()
        }
    }
}
