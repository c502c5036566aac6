/*
 * Abstract indexed collection: subclasses supply size, indexed get and set, and an iterator,
 * alongside DoubleIterable.
 */
package unnamed

public abstract class AbstractItemList<T> : Iterable<T>, DoubleIterable {
    public abstract val size: Int
    public abstract operator fun get(index: Int): T
    public abstract operator fun set(index: Int, item: T)

    abstract override fun iterator(): Iterator<T>
}
