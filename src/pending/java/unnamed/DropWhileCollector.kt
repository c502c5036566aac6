package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] wrapper that drops emissions from a flow until the first value
 * that does not satisfy the [predicate].
 */
class DropWhileCollector<T : Any?>(
    val state: Flag,
    val downstream: FlowCollector<T>,
    val predicate: suspend (T) -> Boolean,
) : FlowCollector<T> {
    /**
     * The state flag lives outside this collector, so once it is set, every later emission passes
     * straight through without calling the predicate.
     */
    override suspend fun emit(value: T) {
        // if predicate has previously returned false,
        // just pass through all remaining values
        if (state.value) {
            downstream.emit(value)
        } else if (!predicate(value)) {
            // might never hit this code (resulting in all values being dropped)
            // if you specify some value that never returns false (e.g. `{ true }`)
            state.value = true
            // The first value that fails the predicate is emitted too, not only the values after
            // it.
            downstream.emit(value)
        }
    }
}
