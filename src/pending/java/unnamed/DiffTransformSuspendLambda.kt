/*
 * Wraps a flow so that each value passes through DiffTransformCollector, which delays emissions
 * while the differ's inGetItem is true.
 */
package unnamed

import androidx.paging.AsyncPagingDataDiffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DiffTransformSuspendLambda(
    private val flow: Flow<ResultValue>,
    private val differ: AsyncPagingDataDiffer<*>,
) :
    suspend (FlowCollector<ResultValue>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<ResultValue>
    ) {
        flow.collect(DiffTransformCollector(collector, differ))
    }
}
