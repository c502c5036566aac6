package unnamed

/**
 * Callers release explicitly; nothing here releases automatically.
 */
interface Releasable2 {
    /**
     * Releases the underlying resource.
     */
    fun release()
}
