package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.internal.ChildCancelledException

/**
 * A scope coroutine that absorbs a child's ChildCancelledException. Every other child failure goes
 * to handleCancel, and its answer is returned.
 */
class ChildCancelSafeCoroutine<T>(
    uCont: Continuation<T>,
    context: ScopeContext) : ScopeCoroutineBase<T>(uCont, context) {

    // a ChildCancelledException from a child counts as handled
    override fun childCancelled(cause: Throwable): Boolean {
        if(cause is ChildCancelledException) return true
        return handleCancel(cause)
    }
}
