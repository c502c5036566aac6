/*
 * Pairs a source with a predicate; each iterator() call returns a fresh FilteredIterator.
 */
package unnamed

class FilteredSequence<T>(
    val source: IterableProvider<T>,
    val predicate: Function1<T, Boolean>
) : IterableProvider<T> {
    override fun iterator(): Iterator<T> = FilteredIterator(this)
}
