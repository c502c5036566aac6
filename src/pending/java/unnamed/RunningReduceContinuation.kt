/*
 * Emits a running reduction of the upstream flow. The first value passes through unchanged. Each
 * later value is combined with the previous accumulated result through operation. Every
 * accumulated value is emitted, so 1, 2, 3 with addition gives 1, 3, 6.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class RunningReduceContinuation(
    private val scope: Flow<Any?>,
    private val operation: suspend (Any?, Any?) -> Any?,
) {

    suspend fun invoke(collector: FlowCollector<Any?>) {
        val accumulator = Ref.ObjectRef<Any?>()
        // The sentinel marks that no value has arrived yet, which is distinct from a real null.
        // This way a null first value is passed through rather than sent to operation.
        accumulator.element = NullSentinel.VALUE
        scope.collect(RunningReduceCollector(accumulator, operation, collector))
    }

    private class RunningReduceCollector<T>(
        private val accumulator: Ref.ObjectRef<Any?>,
        private val operation: suspend (Any?, Any?) -> Any?,
        private val collector: FlowCollector<T>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val previous = accumulator.element
            accumulator.element = if (previous === NullSentinel.VALUE) {
                value
            } else {
                operation(previous, value)
            }
            collector.emit(accumulator.element as T)
        }
    }
}
