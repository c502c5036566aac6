/*
 * A function object that returns the item at a fixed index of any Indexable.
 */
package unnamed

class IndexedInvoker(val index: Int) : (Indexable) -> Any {
    override fun invoke(indexable: Indexable): Any {
        return indexable.getItem(index)
    }
}
