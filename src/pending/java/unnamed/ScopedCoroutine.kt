/*
 * Coroutine tied to a caller's continuation. When it completes, the recovered result goes back to
 * that continuation. afterCompletion resumes through the intercepted continuation. afterResume
 * calls resumeWith directly.
 */
package unnamed

import kotlin.coroutines.Continuation

open class ScopedCoroutine<T>(
    @JvmField val continuation: Continuation<T>,
    context: CoroutineContextLike
) : BaseCoroutine<T>(context, true, true), CallerFrame {

    final override fun isScoped(): Boolean {
        return true
    }

    final override fun getCallerFrame(): CallerFrame? {
        val continuation = this.continuation
        // Exposes the caller continuation as a frame only when it implements CallerFrame.
        // Otherwise the result is null.
        return if (continuation is CallerFrame) continuation else null
    }

    open fun onComplete() {
    }

    override fun afterCompletion(state: Any?) {
        val intercepted = ContinuationInterception.intercepted(continuation)
        CancellableResume.resumeWith(StateRecovery.recoverResult(state), intercepted)
    }

    override fun afterResume(state: Any?) {
        continuation.resumeWith(StateRecovery.recoverResult(state))
    }
}
