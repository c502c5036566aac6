/*
 * Continuation for a suspended openRivalInfo call on the repository. On resumption it stores the
 * result, sets the sign bit of label and calls openRivalInfo again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.norlanor.dorvalia.data.repository.profile.ProfileRepositoryImpl", f = "ProfileRepositoryImpl.kt", l = [91], m = "openRivalInfo-0E7RQCE", v = 2)
class OpenRivalInfoContinuation(
    val repository: ProfileRepositoryImpl,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        val outcome = repository.openRivalInfo(0, 0, this)
        // A suspension marker is passed back unchanged, and any other outcome is wrapped in
        // Result.success.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result.success(outcome)
    }
}
