/*
 * Fetches getCommunityLoveKinMeta from the repository's data source and emits the result,
 * unchanged, into the supplied flow collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CommunityLoveKinMetaCollector (
    private val repository: CommunityRepositoryImpl
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {
         flowCollector.emit(repository.dataSource.getCommunityLoveKinMeta())
    }
}
