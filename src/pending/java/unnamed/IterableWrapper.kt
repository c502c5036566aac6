/*
 * Exposes any Iterable as an IterableProvider by handing out its own iterator.
 */
package unnamed

class IterableWrapper(
        val source: Iterable<*>
) : IterableProvider<Any?> {
    override fun iterator(): Iterator<Any?> = source.iterator()
}
