/*
 * Runnable that resumes a coroutine continuation with a state supplied by a subclass. run installs
 * the thread context of the wrapped DispatchedContinuation, reads the state through takeState,
 * turns it into a cancellation, failure or success, and resumes. Subclasses supply delegate and
 * takeState, and may override the result accessors and onCancellation.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation

import kotlinx.coroutines.DispatchException

/**
 * run checks the job for cancellation only when resumeMode is 1 or 2.
 */
abstract class DispatchedTask<in T>(
    public var resumeMode: Int
) : TimedRunnable() {
    abstract val delegate: Continuation<T>

    abstract fun takeState(): Any?

    @Suppress("UNCHECKED_CAST")
    open fun <T> getSuccessfulResult(state: Any?): T {
        return state as T
    }

    /**
     * Returns the cause only when state is a CompletedWithException; any other state, null
     * included, yields null and is treated as success.
     */
    open fun getExceptionalResult(state: Any?): Throwable? {
        val y = state as? CompletedWithException
        return y?.cause
    }

    open fun onCancellation(cause: CancellationException?) {
    }

    /**
     * Wraps the throwable in a CoroutineMachineryError and reports it to the handler of the
     * delegate's context instead of rethrowing it.
     */
    fun handleFatalException(exception: Throwable) {
        val ro = CoroutineMachineryError(
            "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            exception
        )
        CoroutineExceptionUtils.handleCoroutineException(delegate.context, ro)
    }

    override fun run() {
        try {
            @Suppress("UNCHECKED_CAST")
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val countOrElement = delegate.countOrElement
            val context = continuation.context
            val oldValue = ThreadContextKt.updateThreadContext(context, countOrElement)
            // When updateThreadContext returns NO_THREAD_ELEMENTS, no undispatched completion is
            // looked up, so the finally block restores the context unconditionally.
            val undispatchedCompletion = if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                ThreadContextKt2.updateUndispatchedCompletion(continuation, context, oldValue)
            } else {
                null
            }
            try {
                val context = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)
                // only the cancellable resume modes look at the job
                val job = if (exception == null && (resumeMode == 1 || resumeMode == 2)) {
                    context[CoroutineJob]
                } else {
                    null
                }
                // An inactive job overrides the stored state: onCancellation runs first, and the
                // continuation then fails with the job's cancellation exception.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(cause)
                    continuation.resumeWith(
                        Result.failure(
                            cause
                        )
                    )
                } else if (exception != null) {
                    continuation.resumeWith(
                        Result.failure(
                            exception
                        )
                    )
                } else {
                    continuation.resumeWith(
                        Result.success(getSuccessfulResult(state))
                    )
                }
            } finally {
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: DispatchException) {
            // A DispatchException is reported with its cause; any other throwable goes through
            // handleFatalException.
            CoroutineExceptionUtils.handleCoroutineException(delegate.context, e.cause)
        } catch (e: Throwable) {
            handleFatalException(e)
        }
    }
}
