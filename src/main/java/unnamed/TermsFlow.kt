/*
 * Cold flow adapter: nothing runs until collected, and then each source terms list goes through a
 * TermsMappingCollector to the downstream collector.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.terms.TermsInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TermsFlow(
    private val source: Flow<List<TermsInfo>>,
    private val viewModel: LiveViewModel,
): Flow<List<TermsItem>> {
    override suspend fun collect(
        collector: FlowCollector<List<TermsItem>>
    ) = source.collect(
        TermsMappingCollector(collector, viewModel)
    )
}
