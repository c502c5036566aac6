package unnamed

/**
 * Used where a Disposable is required but there is nothing to release.
 */
class NoOpDisposable : Disposable {
    override fun dispose() {
        // No Op
    }
}
