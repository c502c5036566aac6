package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.updateUndispatchedCompletion

object DispatchUtils {

    @JvmField
    val UNDEFINED = Symbol("UNDEFINED")

    @JvmField
    val REUSABLE_CLAIMED = Symbol("REUSABLE_CLAIMED")

    /**
     * DispatchedContinuation continuations are either dispatched or run inline on the event loop; any other
     * continuation is resumed directly.
     */
    fun <T> resumeWith(value: Result<T>, continuation: Continuation<T>) {
        when (continuation) {
            is DispatchedContinuation<T> -> {
                val dispatcher = continuation.dispatcher
                val delegate = continuation.continuation
                val exception = value.exceptionOrNull()
                // A failure is wrapped in CompletedExceptionally before being stored as state; a success stores the
                // bare value.
                val state: Any? = if (exception == null) value.getOrNull() else CompletedExceptionally(exception, false)
                if (isDispatchNeeded(dispatcher, delegate.context)) {
                    // The state is stored before dispatching so it is already in place when the
                    // continuation runs as a runnable.
                    continuation._state = state
                    continuation.resumeMode = 1
                    dispatch(dispatcher, delegate.context, continuation)
                } else {
                    // No dispatch needed: run on the thread-local event loop.
                    val eventLoop = ThreadLocalEventLoop.eventLoop
                    // The loop is already in use: queue instead of running nested.
                    if (eventLoop.isUnconfinedLoopActive) {
                        continuation._state = state
                        continuation.resumeMode = 1
                        eventLoop.dispatchUnconfined(continuation)
                    } else {
                        // Every incrementUseCount(true) is paired with decrementUseCount(true): at the normal exit and before the
                        // rethrow.
                        eventLoop.incrementUseCount(true)
                        try {
                            val job = delegate.context.get(Job.Key)
                            // A job that is no longer active turns the resume into a failure with
                            // its cancellation exception.
                            if (job != null && !job.isActive) {
                                continuation.resumeWith(Result.failure(job.cancellationException))
                            } else {
                                val countOrElement = continuation.countOrElement
                                val context = delegate.context
                                // The context state is swapped in for the resume and restored
                                // afterwards, unless undispatched.clearThreadContext() returns false.
                                val oldValue = updateThreadContext(context, countOrElement)
                                val undispatched: UndispatchedCoroutine<*>? =
                                    if (oldValue !== NO_THREAD_ELEMENTS) delegate.updateUndispatchedCompletion(context, oldValue) else null
                                try {
                                    delegate.resumeWith(value)
                                } finally {
                                    if (undispatched == null || undispatched.clearThreadContext()) {
                                        restoreThreadContext(context, oldValue)
                                    }
                                }
                            }
                            // Run the tasks queued while resuming.
                            while (eventLoop.processUnconfinedEvent()) {
                            }
                        } catch (e: Throwable) {
                            // Exceptions from resuming go to continuation.handleFatalException; if that throws too,
                            // the loop is released before rethrowing.
                            try {
                                continuation.handleFatalException(e)
                            } catch (e2: Throwable) {
                                eventLoop.decrementUseCount(true)
                                throw e2
                            }
                        }
                        eventLoop.decrementUseCount(true)
                    }
                }
            }
            else -> continuation.resumeWith(value)
        }
    }

    fun dispatch(dispatcher: CoroutineDispatcher, context: CoroutineContext, runnable: Runnable) {
        try {
            dispatcher.dispatch(context, runnable)
        } catch (e: Throwable) {
            // Dispatcher failures are rethrown as DispatchException carrying both the dispatcher
            // and the context.
            throw DispatchException(e, dispatcher, context)
        }
    }

    fun isDispatchNeeded(dispatcher: CoroutineDispatcher, context: CoroutineContext): Boolean {
        try {
            return dispatcher.isDispatchNeeded(context)
        } catch (e: Throwable) {
            throw DispatchException(e, dispatcher, context)
        }
    }
}
