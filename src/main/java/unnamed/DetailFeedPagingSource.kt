/*
 * Serves the sologram detail feed to the Paging library, one offset-keyed page at a time.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import kotlinx.coroutines.rx2.await

/** Feeds per page of the sologram detail feed. */
const val SOLOGRAM_PAGE_SIZE = 20

/** The detail feed of [key], paged by offset. */
class DetailFeedPagingSource(
    private val api: SologramApi,
    private val key: String?
) : PagingSource<Int, SologramEntity.DetailFeed>() {
    /**
     * Any exception becomes LoadResult.Error, so Paging shows the failure without crashing.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SologramEntity.DetailFeed> = try {
        val offset = params.key ?: 0
        // A null key is sent as an empty string, and a response without data counts as an empty
        // page.
        val feeds = api.getFeed(key ?: "", offset, params.loadSize, null).await().data?.detailFeeds.orEmpty()
        // For example, offset 40 with loadSize 20 and 20 feeds gives prevKey 20 and nextKey 60. An
        // empty page sets nextKey to null, which ends paging.
        LoadResult.Page(
            data = feeds,
            prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
            nextKey = if (feeds.isEmpty()) null else offset + feeds.size
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    /**
     * A null refresh key makes a refresh load from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, SologramEntity.DetailFeed>): Int? = null
}
