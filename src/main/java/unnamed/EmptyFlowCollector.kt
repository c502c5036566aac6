/*
 * A flow collector that ignores every value it receives.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

object EmptyFlowCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
