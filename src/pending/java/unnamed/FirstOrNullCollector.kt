package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

internal class FirstOrNullCollector(
    private val predicate: suspend (Any?) -> Boolean,
    private val resultHolder: ValueHolder4
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            resultHolder.value = value
            // The value is stored before the abort, which stops upstream at the first match. With
            // no match the holder is untouched.
            throw AbortFlowException(this)
        }
    }
}
