package unnamed

import java.util.Objects
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads a page from the wrapped data source for the requested load type.
 */
class LegacyLoadContinuation(
    private val pagingSource: LegacyPagingSource<Any, Any>,
    private val params: ux2.f<Any>,
    private val pageSize: kd9.a<Any>
) {
    suspend operator fun invoke(): kd9.b.b_2<Any, Any> {
        val dataSource = pagingSource.c
        val loadType = params.a
        val key = params.b
        val result: ux2.c<Any> = when (loadType) {
            dc7.REFRESH -> {
                val initialParams = xa6.c(key)
                // Suspends until the za6 callback resumes the continuation.
                suspendCancellableCoroutine { continuation ->
                    dataSource.d(initialParams, za6(continuation, dataSource))
                }
            }

            dc7.PREPEND -> {
                // PREPEND and APPEND throw NullPointerException on a null key; REFRESH accepts
                // null.
                val loadParams = xa6.d(Objects.requireNonNull(key))
                suspendCancellableCoroutine { continuation ->
                    dataSource.c(loadParams, ya6(continuation, dataSource))
                }
            }

            dc7.APPEND -> {
                val loadParams = xa6.d(Objects.requireNonNull(key))
                suspendCancellableCoroutine { continuation ->
                    dataSource.b(loadParams, ya6(continuation, dataSource))
                }
            }
        }
        val data = result.a
        // An empty page drops nextKey only for kd9.a.b and prevKey only for kd9.a.a_2; otherwise
        // the source's keys pass through.
        val nextKey = if (data.isEmpty() && pageSize is kd9.a.b) {
            null
        } else {
            result.b
        }
        val prevKey = if (result.a.isEmpty() && pageSize is kd9.a.a_2) {
            null
        } else {
            result.c
        }
        val itemsBefore = result.d
        val itemsAfter = result.e
        // Argument order is data, nextKey, prevKey, then the before and after counts.
        return kd9.b.b_2(data, nextKey, prevKey, itemsBefore, itemsAfter)
    }
}
