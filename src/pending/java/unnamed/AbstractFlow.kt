/*
 * Wraps each collector in a SafeStreamCollector bound to the caller's coroutine context and hands
 * it to the subclass's collectSafely. The wrapper is released afterwards, even when collection
 * throws.
 */
package unnamed

import kotlin.coroutines.coroutineContext

abstract class AbstractFlow<T> : ValueStream<T> {
    override suspend fun collect(collector: StreamCollector<T>) {
        val safeCollector = SafeStreamCollector(collector, coroutineContext)
        try {
            collectSafely(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    public abstract suspend fun collectSafely(collector: StreamCollector<T>)
}
