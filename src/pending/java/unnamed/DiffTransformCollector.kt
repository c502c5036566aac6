package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DiffTransformCollector(
    private val collector: FlowCollector<ResultValue>,
    private val differ: b70,
) :
    FlowCollector<ResultValue> {
    override suspend fun emit(value: ResultValue) {
        // While differ.e is true, yield, then suspend until a state accepted by
        // StatePredicateLambda before emitting.
        if (differ.e.value) {
            CoroutineUtils.yieldCoroutine()

            FlowUtils.first(differ.e, StatePredicateLambda(2, null))
        }
        collector.emit(value)
    }
}
