package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class FirstValueCollector(
    val result: ValueHolder4
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Keeps the first emitted value and aborts the flow.
        result.value = value
        // Throwing AbortFlowException tagged with this collector stops the upstream flow after one
        // value.
        throw AbortFlowException(this)
    }
}
