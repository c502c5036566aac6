package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DispatchException

object DispatchUtils {

    @JvmField
    val UNDEFINED = r9d("UNDEFINED")

    @JvmField
    val REUSABLE_CLAIMED = r9d("REUSABLE_CLAIMED")

    /**
     * xj3 continuations are either dispatched or run inline on the event loop; any other
     * continuation is resumed directly.
     */
    fun <T> resumeWith(value: Result<T>, continuation: Continuation<T>) {
        when (continuation) {
            is xj3<T> -> {
                val dispatcher = continuation.d
                val delegate = continuation.e
                val exception = value.exceptionOrNull()
                // A failure is wrapped in y42 before being stored as state; a success stores the
                // bare value.
                val state: Any? = if (exception == null) value.getOrNull() else y42(false, exception)
                if (isDispatchNeeded(dispatcher, delegate.context)) {
                    // The state is stored before dispatching so it is already in place when the
                    // continuation runs as a runnable.
                    continuation.f = state
                    continuation.c = 1
                    dispatch(dispatcher, delegate.context, continuation)
                } else {
                    // No dispatch needed: run on the thread-local event loop.
                    val eventLoop = aud.a()
                    // The loop is already in use: queue instead of running nested.
                    if (eventLoop.b >= 4294967296L) {
                        continuation.f = state
                        continuation.c = 1
                        eventLoop.v(continuation)
                    } else {
                        // Every y(true) is paired with a(true): at the normal exit and before the
                        // rethrow.
                        eventLoop.y(true)
                        try {
                            val job = delegate.context.get(nf6.a.a)
                            // A job that is no longer active turns the resume into a failure with
                            // its cancellation exception.
                            if (job != null && !job.isActive) {
                                continuation.resumeWith(Result.failure(job.cancellationException))
                            } else {
                                val countOrElement = continuation.g
                                val context = delegate.context
                                // The context state is swapped in for the resume and restored
                                // afterwards, unless undispatched.p0() returns false.
                                val oldValue = xtd.c(context, countOrElement)
                                val undispatched: sme? =
                                    if (oldValue !== xtd.a) co2.c(delegate, context, oldValue) else null
                                try {
                                    delegate.resumeWith(value)
                                } finally {
                                    if (undispatched == null || undispatched.p0()) {
                                        xtd.a(context, oldValue)
                                    }
                                }
                            }
                            // Run the tasks queued while resuming.
                            while (eventLoop.R()) {
                            }
                        } catch (e: Throwable) {
                            // Exceptions from resuming go to continuation.f; if that throws too,
                            // the loop is released before rethrowing.
                            try {
                                continuation.f(e)
                            } catch (e2: Throwable) {
                                eventLoop.a(true)
                                throw e2
                            }
                        }
                        eventLoop.a(true)
                    }
                }
            }
            else -> continuation.resumeWith(value)
        }
    }

    fun dispatch(dispatcher: eo2, context: CoroutineContext, runnable: Runnable) {
        try {
            dispatcher.dispatch(context, runnable)
        } catch (e: Throwable) {
            // Dispatcher failures are rethrown as DispatchException carrying both the dispatcher
            // and the context.
            throw DispatchException(e, dispatcher, context)
        }
    }

    fun isDispatchNeeded(dispatcher: eo2, context: CoroutineContext): Boolean {
        try {
            return dispatcher.isDispatchNeeded(context)
        } catch (e: Throwable) {
            throw DispatchException(e, dispatcher, context)
        }
    }
}
