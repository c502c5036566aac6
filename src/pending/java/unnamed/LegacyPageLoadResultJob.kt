/*
 * Delivers one page-load result to a PageFetcher, sending pages to onLoadSuccess.
 */
package unnamed

class LegacyPageLoadResultJob(
    private val result: PagingSourceBase.LoadResult<Any, Any>,
    private val fetcher: PageFetcher<Any, Any>,
    private val loadType: LoadType
) {
    fun invoke() {
        when (val loadResult = result) {
            is PagingSourceBase.LoadResult.Page -> fetcher.onLoadSuccess(loadType, loadResult)
            is PagingSourceBase.LoadResult.Error -> if (!fetcher.detached.get()) fetcher.stateListener.onStateChanged(loadType, LoadState.Error(loadResult.error))
            else -> {}
        }
    }
}
