package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards values to [downstream] while the [counter] stays below the limit; once it is reached,
 * the value is handed to the abort path together with [lock].
 */
class TakeFlow<T>(
    @JvmField val counter: IntBox,
    @JvmField val downstream: FlowCollector<T>,
    @JvmField val lock: Any,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val nextCount = ++counter.value
        // The counter is incremented before the check, so starting from 0 the first value reaches
        // 1 and takes the abort path.
        if (nextCount < 1) {
            downstream.emit(value)
        } else {
            emitAndAbort(downstream, value, lock)
        }
    }
}
