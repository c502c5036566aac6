/*
 * Adapts a callback-style legacy data source to a suspending page load. The load type picks one of
 * three source calls, and the coroutine suspends until the callback built around the continuation
 * resumes it. The source's result is then turned into a PagingSource page. Its data, keys and item
 * counts come from that result, with keys dropped only for empty edge pages.
 */
package unnamed

import java.util.Objects
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads a page from the wrapped data source for the requested load type.
 */
class LegacyLoadContinuation(
    private val pagingSource: LegacyPagingSource<Any, Any>,
    private val params: androidx.paging.DataSource.Params<Any>,
    private val pageSize: androidx.paging.PagingSource.LoadParams<Any>
) {
    suspend operator fun invoke(): androidx.paging.PagingSource.LoadResult.Page<Any, Any> {
        val dataSource = pagingSource.c
        val loadType = params.type
        val key = params.key
        // The when covers all three LoadType values, so it needs no else branch and always yields
        // a result.
        val result: androidx.paging.DataSource.BaseResult<Any> = when (loadType) {
            androidx.paging.LoadType.REFRESH -> {
                val initialParams = xa6.c(key)
                // suspendCancellableCoroutine parks the caller until the continuation handed to
                // za6 is resumed, so invoke returns only after the source answers.
                suspendCancellableCoroutine { continuation ->
                    dataSource.d(initialParams, za6(continuation, dataSource))
                }
            }

            androidx.paging.LoadType.PREPEND -> {
                // requireNonNull throws NullPointerException on a null key, so prepend and append
                // loads need a key, while refresh accepts a null one.
                val loadParams = xa6.d(Objects.requireNonNull(key))
                suspendCancellableCoroutine { continuation ->
                    dataSource.c(loadParams, ya6(continuation, dataSource))
                }
            }

            androidx.paging.LoadType.APPEND -> {
                // Append builds its params the same way as prepend but passes them to a different
                // source call.
                val loadParams = xa6.d(Objects.requireNonNull(key))
                suspendCancellableCoroutine { continuation ->
                    dataSource.b(loadParams, ya6(continuation, dataSource))
                }
            }
        }
        val data = result.data
        // An empty page drops nextKey only for LoadParams.Prepend and prevKey only for LoadParams.Append; otherwise
        // the source's keys pass through.
        val nextKey = if (data.isEmpty() && pageSize is androidx.paging.PagingSource.LoadParams.Prepend) {
            null
        } else {
            result.prevKey
        }
        val prevKey = if (result.data.isEmpty() && pageSize is androidx.paging.PagingSource.LoadParams.Append) {
            null
        } else {
            result.nextKey
        }
        // Item counts before and after the page are passed through without change.
        val itemsBefore = result.itemsBefore
        val itemsAfter = result.itemsAfter
        // Page takes prevKey before nextKey, so the local named nextKey (taken from
        // result.prevKey) fills the page's prevKey slot, and the local prevKey fills nextKey.
        return androidx.paging.PagingSource.LoadResult.Page(data, nextKey, prevKey, itemsBefore, itemsAfter)
    }
}
