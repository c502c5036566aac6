/*
 * Runs the producer with a ProduceStateScopeImpl built from the state holder and the calling
 * scope's coroutine context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ProduceStateCoroutine(
    val producer: suspend ProduceStateScope<Any?>.() -> Unit,
    val state: SnapshotStateHolder<Any?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val producerScope = ProduceStateScopeImpl(state, scope.coroutineContext)
        producer(producerScope)
    }
}
