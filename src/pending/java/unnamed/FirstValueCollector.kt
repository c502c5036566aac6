package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

class FirstValueCollector(
    val result: Ref.ObjectRef
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Keeps the first emitted value and aborts the flow.
        result.element = value
        // Throwing AbortFlowException tagged with this collector stops the upstream flow after one
        // value.
        throw AbortFlowException(this)
    }
}
