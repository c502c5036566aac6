/*
 * Base for chained records linked through next, each stamped with a timestamp that defaults to the
 * current snapshot id.
 */
package unnamed

public abstract class PooledItem(
    public var timestamp: Long = SnapshotRegistry.current().id(),
) {
    public var next: PooledItem? = null

    public abstract fun copy(): PooledItem

    /**
     * The copy comes from the subclass's copy, and only its timestamp is then overwritten.
     */
    public open fun copyWithTimestamp(newTimestamp: Long): PooledItem {
        return copy().apply { timestamp = newTimestamp }
    }

    public abstract fun attach(last: PooledItem?)
}
