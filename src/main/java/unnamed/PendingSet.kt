/*
 * Holds one process-wide set that keeps insertion order, exposed to Java as a static field.
 */
package unnamed

public object PendingSet {
    @JvmField
    public val pending: LinkedHashSet<Any?> = LinkedHashSet()
}
