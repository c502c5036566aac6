/*
 * Iterable that yields only its one item, through SingleIterator.
 */
package unnamed

class SingleIterable(val item: Any) : IterableProvider<Any> {
    override fun iterator(): Iterator<Any> = SingleIterator(item)
}
