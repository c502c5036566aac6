/*
 * Resumption state for repository.loadRegions: on resume it keeps the result, sets label's sign
 * bit and re-enters loadRegions, returning COROUTINE_SUSPENDED as is and other values wrapped in
 * Result.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class LoadRegionsContinuation(
    val repository: LocationRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var pageIndex: Int = 0
    var pageCount: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val r = repository.loadRegions(this)
        return if (r === COROUTINE_SUSPENDED) r else Result(r)
    }
}
