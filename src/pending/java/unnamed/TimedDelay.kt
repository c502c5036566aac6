package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlin.coroutines.CoroutineContext

/**
 * Timeout callbacks go to DefaultDelay unless an implementation overrides invokeOnTimeout; only
 * scheduleResumeAfterDelay must be supplied.
 */
interface TimedDelay {
    /**
     * Schedules the specified [block] to be run after the specified [timeMillis].
     *
     * Returns a [DisposableHandle] which can be used to [dispose][DisposableHandle.dispose] the request
     * if it is not needed anymore.
     */
    fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle =
        DefaultDelay.invokeOnTimeout(timeMillis, block, context)

    fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>)
}
