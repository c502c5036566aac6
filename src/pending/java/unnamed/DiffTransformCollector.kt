package unnamed

import androidx.paging.AsyncPagingDataDiffer
import kotlinx.coroutines.flow.FlowCollector

class DiffTransformCollector(
    private val collector: FlowCollector<ResultValue>,
    private val differ: AsyncPagingDataDiffer<*>,
) :
    FlowCollector<ResultValue> {
    override suspend fun emit(value: ResultValue) {
        // While differ.inGetItem is true, yield, then suspend until a state accepted by
        // StatePredicateLambda before emitting.
        if (differ.inGetItem.value) {
            CoroutineUtils.yieldCoroutine()

            FlowUtils.first(differ.inGetItem, StatePredicateLambda(2, null))
        }
        collector.emit(value)
    }
}
