package unnamed

/**
 * Base class holding closeables that are closed when [clear] is called.
 */
public abstract class CloseableViewModel {
    public val closeables: CloseableCloser? = CloseableCloser()

    /**
     * Called by [clear] after all added closeables have been closed.
     */
    public open fun onCleared() {
    }

    /**
     * Sets a closeable `object` to this ViewModel, using a `key`.
     * If there was a previous object associated with the given `key`, it will be closed.
     * If this ViewModel was already cleared, the closeable is closed right away.
     *
     * @param key      A key with which the closeable will be associated.
     * @param closeable A closeable object.
     */
    public fun setCloseable(key: String?, closeable: AutoCloseable?) {
        val closer = closeables ?: return
        // A closeable set after clear is closed at once and never stored, so nothing outlives
        // clear.
        if (closer.isCleared) {
            CloseableCloser.closeSafely(closeable)
            return
        }
        // Only the map update holds the lock. The replaced closeable is closed after the lock is
        // released.
        val previous = synchronized(closer.lock) {
            closer.keyToCloseables.put(key, closeable)
        }
        CloseableCloser.closeSafely(previous)
    }

    public fun clear() {
        val closer = closeables
        if (closer != null && !closer.isCleared) {
            // The flag is set before closing starts, so later setCloseable calls close their
            // argument instead of storing it. Keyed entries stay in the map after they are closed,
            // and only unkeyed ones are removed.
            closer.isCleared = true
            synchronized(closer.lock) {
                for (closeable in closer.keyToCloseables.values) {
                    CloseableCloser.closeSafely(closeable)
                }
                for (closeable in closer.unkeyedCloseables) {
                    CloseableCloser.closeSafely(closeable)
                }
                closer.unkeyedCloseables.clear()
            }
        }
        // Runs on every clear call, including repeated calls and calls when nothing was held.
        onCleared()
    }

    /**
     * Returns the closeable previously added via [setCloseable] under [key], if any.
     */
    public operator fun <T : AutoCloseable?> get(key: String?): T? {
        val closer = closeables ?: return null
        val closeable = synchronized(closer.lock) {
            closer.keyToCloseables[key]
        }
        // Unchecked cast: a wrong T fails only where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return closeable as T?
    }
}
