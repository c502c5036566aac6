/*
 * Holds the suspended state of cache.runCached. On resumption it stores the result, sets the sign
 * bit of state and calls runCached again with nulls and itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RunCachedContinuation(
    val cache: AsyncTypefaceCache,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var typefaceKey: AsyncTypefaceCache.b? = null
    var state = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets only the top bit and leaves the lower bits of state intact.
        state = state or Int.MIN_VALUE
        return cache.runCached(null, null,  null,  this)
    }
}
