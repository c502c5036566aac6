/*
 * Stores the first value the predicate accepts, null included, in resultHolder, then throws
 * AbortFlowException tagged with this collector to stop the flow. The holder stays untouched if
 * nothing matches.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

internal class FirstOrNullCollector(
    private val predicate: suspend (Any?) -> Boolean,
    private val resultHolder: Ref.ObjectRef
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            resultHolder.element = value
            throw AbortFlowException(this)
        }
    }
}
