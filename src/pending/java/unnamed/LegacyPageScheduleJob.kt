/*
 * Loads one page from the fetcher's source and then hands the result to LegacyPageLoadResultJob on
 * the fetcher's notify dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LegacyPageScheduleJob(
    private val fetcher: PageFetcher<Any, Any>,
    private val params: PagingSourceBase.LoadParams<Any>,
    private val loadType: LoadType
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val source = fetcher.source
        val result = source.load(params)
        // Invalidation is checked after load returns, and an invalidated source detaches the
        // fetcher and drops the result.
        if (source.invalidation.invalid) {
            fetcher.detached.set(true)
        } else scope.launch(fetcher.notifyDispatcher) {
            LegacyPageLoadResultJob(result, fetcher, loadType).invoke()
        }
    }
}
