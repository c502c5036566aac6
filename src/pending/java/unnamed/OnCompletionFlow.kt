package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs completionAction once after upstream finishes, with the failure cause or null on normal
 * completion.
 */
class OnCompletionFlow<T>(
    val upstream: Flow<T>,
    val completionAction: suspend FlowCollector<T>.(Throwable?) -> Unit,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // On failure the action runs on a collector bound to the failure cause
            ThrowingCollector(e).invokeSafely(completionAction, e)
            // Rethrown after the action so the downstream still sees the original failure.
            throw e
        }
        // On normal completion the action runs on a safe wrapper of the downstream collector
        val safeCollector = SafeCollector(collector, currentCoroutineContext())
        try {
            safeCollector.completionAction(null)
        } finally {
            // Released even if completionAction throws.
            safeCollector.releaseIntercepted()
        }
    }
}
