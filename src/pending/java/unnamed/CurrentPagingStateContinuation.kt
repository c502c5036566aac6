/*
 * A continuation that resumes PageFetcherSnapshot.currentPagingState. invokeSuspend stores the
 * resumed result, then calls owner.currentPagingState again and passes itself.
 */
package unnamed

import androidx.paging.PageFetcherSnapshot
import androidx.paging.PageFetcherSnapshotState
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class CurrentPagingStateContinuation(
    val owner: PageFetcherSnapshot<Any, Any>,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var fetcher: PageFetcherSnapshot<*, *>? = null
    var pagingState: PageFetcherSnapshotState.Holder<*, *>? = null
    var loadStates: Mutex? = null
    var storedValue: Any? = null
    var rawState: Int = 0
    override fun invokeSuspend(p: Result<Any?>): Any? {
        storedValue = p
        // ORs in the sign bit and leaves the other bits of rawState unchanged.
        rawState = rawState or Int.MIN_VALUE
        return owner.currentPagingState(this)
    }
}
