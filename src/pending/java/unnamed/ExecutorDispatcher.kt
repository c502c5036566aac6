/*
 * Adapts a java.util.concurrent Executor into a task dispatcher that also handles timed delays.
 * Plain tasks go straight to the executor. Delays and timeouts use it only when it is a
 * ScheduledExecutorService, and otherwise go to DelayDefaults.fallback. On rejection, the task's
 * context is cancelled first and the work is rerouted to a fallback, so it still runs or is
 * scheduled elsewhere. Two dispatchers are equal exactly when they wrap the same executor
 * instance.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

public class ExecutorDispatcher(public val executor: Executor) : ExecutorDispatcherBase(), TimedDelay {

    init {
        ExecutorSetup.prepare(executor)
    }

    /**
     * Shuts down [executor] if it is an [ExecutorService].
     */
    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }

    /**
     * Dispatches execution of a runnable [block] to [executor]; a rejected task cancels [context]
     * and is dispatched to the shared fallback dispatcher instead.
     */
    override fun dispatch(context: TaskContext, block: Runnable) {
        try {
            executor.execute(block)
        } catch (e: RejectedExecutionException) {
            ContextCancellation.cancel(context, CancellationErrors.create("The task was rejected", e))
            // The block still runs, on SharedDispatchers.io, even though its context was just
            // cancelled.
            SharedDispatchers.io.dispatch(context, block)
        }
    }

    override fun invokeOnTimeout(
        timeMillis: Long,
        block: Runnable,
        context: TaskContext,
    ): DisposeHandle {
        // Yields null both when the executor cannot schedule and when it rejected the task; either
        // way the fallback below takes over.
        val future = (executor as? ScheduledExecutorService)?.let {
            try {
                it.schedule(block, timeMillis, TimeUnit.MILLISECONDS)
            } catch (e: RejectedExecutionException) {
                ContextCancellation.cancel(context, CancellationErrors.create("The task was rejected", e))
                null
            }
        }
        // A scheduled future is wrapped so disposing the handle reaches it; with no future, the
        // fallback schedules the timeout itself.
        return future?.let { FutureDisposeHandle(it) } ?: DelayDefaults.fallback.invokeOnTimeout(
            timeMillis,
            block, context
        )
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: ResumableContinuation<Unit>) {
        val future = (executor as? ScheduledExecutorService)?.let {
            // Requires every continuation passed here to be a ResumableContinuationImpl; any other
            // type makes the cast throw ClassCastException.
            val continuationImpl = continuation as ResumableContinuationImpl<Unit>
            val task = ActionRunnable(this, continuationImpl)
            val context = continuationImpl.context
            try {
                it.schedule(task, timeMillis, TimeUnit.MILLISECONDS)
            } catch (e: RejectedExecutionException) {
                ContextCancellation.cancel(context, CancellationErrors.create("The task was rejected", e))
                null
            }
        }
        when {
            // On success the future is tied to the continuation's cancellation through a
            // FutureCanceller; otherwise the fallback handles the whole delay, including after a
            // rejection.
            future != null -> (continuation as ResumableContinuationImpl<Unit>).onCancellation(
                FutureCanceller(
                    future
                )
            )
            else -> DelayDefaults.fallback.scheduleResumeAfterDelay(timeMillis, continuation)
        }
    }

    override fun toString(): String = executor.toString()
    /**
     * Equality and hashCode both use the executor's identity, so they agree; wrappers over equal
     * but distinct executors are not equal.
     */
    override fun equals(other: Any?): Boolean = other is ExecutorDispatcher && other.executor === executor
    override fun hashCode(): Int = System.identityHashCode(executor)
}
