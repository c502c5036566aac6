package unnamed

/**
 * An [Iterable] whose iterators each wrap a fresh iterator obtained from [iteratorProvider].
 */
class LazyIteratorIterable<T> internal constructor(
    private val iteratorProvider: () -> Iterator<T>,
) : Iterable<IteratedValue<out T>> {
    /**
     * Each call starts a fresh pass, so the iterable can be traversed repeatedly.
     */
    override fun iterator(): Iterator<IteratedValue<T>> {
        return IteratedValueIterator(iteratorProvider())
    }
}
