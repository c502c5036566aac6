/*
 * Exposes the current PinnableItem and a nested single-method Releasable for release callbacks.
 */
package unnamed

interface StateHolder {
    fun currentState(): PinnableItem

    fun interface Releasable {
        fun release()
    }
}
