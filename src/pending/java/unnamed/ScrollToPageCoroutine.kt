/*
 * Suspend lambda that runs one scroll on a pager with default priority. create copies it with a
 * new continuation, and invoke creates and starts it. invokeSuspend steps by label: 0 starts the
 * scroll and returns the suspension marker if it suspends, 1 resumes after it, and any other label
 * fails.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

@CoroutineMetadata(
    c = "androidx.compose.foundation.pager.PagerState\$requestScrollToPage\$1",
    f = "PagerState.kt",
    l = [634],
    m = "invokeSuspend",
    v = 1
)
class ScrollToPageCoroutine(
    val pager: PagerState2,
    continuation: Continuation<in ScrollToPageCoroutine>?
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {

    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return ScrollToPageCoroutine(pager, continuation as Continuation<ScrollToPageCoroutine>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ScrollToPageCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?) : Any? {
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // label is set before the call so that a resumption enters case 1.
                label = 1
                // A non-suspending scroll falls through to return Unit directly.
                if (PagerState2.scroll(pager, ScrollPriority.Default, StopScrollCoroutine(2, null), this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                ResultKt.throwOnFailure(result)
            }
            else -> {
                IllegalState.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
