/*
 * Holds the suspended state of syncRegionFiles, one object and four ints, and calls that function
 * again when the coroutine resumes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation helper to save state to and continue [RegionRepositoryImpl.syncRegionFiles].
 */
class DownloadRegionsContinuation(
    val outer: RegionRepositoryImpl, completion: Continuation<Any?>
): ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    var `L$0`: Any? = null

    var `I$0`: Int = 0

    var `I$1`: Int = 0

    var `I$2`: Int = 0

    var `I$3`: Int = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        result = `$result`
        // The sign bit is set with or, so the step stored in the lower bits is kept.
        label = label or Integer.MIN_VALUE
        val `res$iv` = outer.syncRegionFiles(this)
        // A suspension marker is passed up unchanged, and any other result is wrapped in
        // Result.success.
        return if (`res$iv` === COROUTINE_SUSPENDED) {
            `res$iv`
        } else {
            Result.success(`res$iv`)
        }
    }
}
