package unnamed

class StartConsumingHintsCoroutine(val fetcher: PageFetcherSnapshot<Any, Any>) {

    suspend operator fun invoke() {
        val snapshot = fetcher
        val handler = snapshot.handler
        val mutex = handler.mutex
        // Acquired before the try, so the finally only releases a lock that is actually held.
        mutex.acquire()
        // Only the hint flow is built under the lock; it is collected after the lock is released.
        val hints = try {
            val source = handler.source
            StartingFlow(consumeAsStream(source.appendGenerations), AppendStartAction(source, null))
        } finally {
            mutex.release(null)
        }
        // Collecting outside the lock lets it suspend without holding the mutex.
        snapshot.collectAsGenerationalViewportHints(hints, LoadDirection.APPEND)
    }
}
