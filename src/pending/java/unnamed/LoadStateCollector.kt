/*
 * Hands each viewport hint collected from a flow to the pager, tagged with this collector's fixed
 * load type.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class LoadStateCollector<T>(
    private val pager: Pager<Any, Any>,
    private val loadType: LoadType
) : FlowCollector<GenerationalViewportHint> {
    override suspend fun emit(value: GenerationalViewportHint) {
        pager.handleHint(loadType, value)
    }
}
