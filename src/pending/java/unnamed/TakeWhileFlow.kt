/*
 * A flow that passes upstream values through a TakeWhileCollector built from the predicate and
 * treats an AbortFlowException as normal early completion.
 */
package unnamed

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.checkOwnership
import kotlin.coroutines.coroutineContext

class TakeWhileFlow<T : Any>(
    val upstream: Flow<T>,
    val predicate: suspend T.() -> Boolean
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val toCollector = TakeWhileCollector(collector, predicate)
        try {
            upstream.collect(toCollector)
        } catch (e: AbortFlowException) {
            // checkOwnership rethrows an abort raised by some other collector, so only this flow's
            // own stop is swallowed; ensureActive then rethrows if the coroutine was cancelled.
            e.checkOwnership(owner = toCollector)
            coroutineContext.ensureActive()
        }
    }
}
