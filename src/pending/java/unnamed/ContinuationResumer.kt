/*
 * Resumes a continuation with the state taken from a cancellable continuation: as a failure if
 * that state carries an exception, otherwise as a success with its value. When undispatched, it
 * resumes the wrapped delegate directly on the current thread, installing the delegate's thread
 * context elements around the call and restoring them afterwards unless an undispatched coroutine
 * still has them pending.
 */
package unnamed

import kotlin.coroutines.Continuation

object ContinuationResumer {
    fun resume(
        source: CancellableContinuationImpl<Any?>,
        continuation: Continuation<Any?>,
        undispatched: Boolean
    ) {
        val takeState: Any? = source.takeState()
        val exceptionalResult: Throwable? = source.getExceptionalResult(takeState)
        val success: Result<Any?> = if (exceptionalResult != null) {
            Result.failure<Any?>(exceptionalResult)
        } else {
            Result.success<Any?>(source.getSuccessfulResult(takeState))
        }
        if (undispatched) {
            val dispatchedContinuation: DispatchedContinuation<Any?> =
                continuation as DispatchedContinuation<Any?>
            val delegate: Continuation<Any?> = dispatchedContinuation.continuation
            val threadState: Any? = dispatchedContinuation.value
            val context: CoroutineContext = delegate.context
            val updateThreadContext = updateThreadContext(context, threadState)
            // An undispatched coroutine is started only when thread context elements were actually
            // installed.
            val coroutineImpl: UndispatchedCoroutine<*>? = if (updateThreadContext !== NO_THREAD_ELEMENTS) {
                startUndispatchedCoroutine(delegate, context, updateThreadContext)
            } else null
            try {
                delegate.resumeWith(success)
            } catch (e: Throwable) {
                // If resuming throws, the context is still restored unless an unfinished
                // undispatched coroutine exists.
                if (coroutineImpl == null || coroutineImpl.isUndispatchedDone) {
                    restoreThreadContext(context, updateThreadContext)
                }
                throw e
            }
            // An undispatched coroutine that isn't done yet means returning without restoring the
            // context here.
            if (coroutineImpl != null) {
                if (!coroutineImpl.isUndispatchedDone) {
                    return
                }
            }
            restoreThreadContext(context, updateThreadContext)
        } else {
            continuation.resumeWith(success)
        }
    }
}
