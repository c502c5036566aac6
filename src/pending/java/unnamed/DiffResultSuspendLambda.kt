/*
 * Coroutine body that diffs a Refresh event's previous list against its new list, using the
 * differ's diffCallback. create makes a fresh instance carrying the same event and differ, and
 * invoke runs that copy straight away. invokeSuspend has no suspension point, so the computeDiff
 * result is returned directly as the coroutine's value.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    c = "androidx.paging.AsyncPagingDataDiffer\$presenter\$1\$presentPagingDataEvent\$2\$diffResult\$1",
    f = "AsyncPagingDataDiffer.kt",
    l = [],
    m = "invokeSuspend",
)
class DiffResultSuspendLambda(
    @JvmField val event: PagingDataEvent.Refresh<Any>,
    @JvmField val differ: AsyncPagingDataDiffer<Any>,
    continuation: Continuation<in DiffResultSuspendLambda>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    /**
     * The scope value is ignored; only event and differ are carried into the new instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DiffResultSuspendLambda(
            event,
            differ,
            completion as Continuation<in DiffResultSuspendLambda>,
        ) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        return (create(scope, continuation) as DiffResultSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Rethrows if the coroutine was resumed with a failure, before any diffing.
        ResultKt.throwOnFailure(result)
        val event = this.event
        return event.previousList.computeDiff(event.newList, differ.diffCallback)
    }
}
