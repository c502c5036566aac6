/*
 * Both emit overloads always throw NullPointerException, so collecting any value into this
 * collector fails.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class StubFlowCollector<T>(): FlowCollector<T> {
    suspend fun emit() {
        throw NullPointerException()
    }

    override suspend fun emit(value: T) {
        throw NullPointerException()
    }
}
