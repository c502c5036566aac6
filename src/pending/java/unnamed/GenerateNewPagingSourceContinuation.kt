/*
 * Continuation for the fetcher's generateNewPagingSource: each resumption records the result, sets
 * the label's sign bit and calls that function again with null and itself, returning its result
 * unchanged.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class GenerateNewPagingSourceContinuation(
    val fetcher: PageFetcher<Any, Any>,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var savedFetcher: PageFetcher<*, *>? = null
    var previousPagingSource: androidx.paging.PagingSource<*, *>? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return fetcher.generateNewPagingSource(null, this)
    }
}
