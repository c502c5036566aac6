/*
 * Ties a callback to an optional LifecycleEvent observer and a timer job. onResult awaits the
 * event through LifecycleAwaiter when a job exists, and cancelJob cancels the timer and detaches
 * the observer.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class LifecycleJobHolder(
    val scope: Owner,
    val dispatcher: Dispatcher,
    lifecycle: ViewProvider2,
    val job: LifecycleEvent?,
    val timer: CoroutineJob
) : Callback2, LifecycleListener {

    override fun onDestroy(owner: LifecycleOwner2) {
        throw NullPointerException()
    }

    override fun start() {
        job?.addObserver(this)
        throw NullPointerException()
    }

    /**
     * Returns COROUTINE_SUSPENDED as-is so the caller suspends; any other await result, or a null
     * job, gives Unit.
     */
    override fun onResult(event: Event2): Any {
        val job = job
        if (job != null) {
            val result = LifecycleAwaiter.await(job, event)
            if (result === COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }
        return Unit
    }

    override fun cancel() {
        throw NullPointerException()
    }

    /**
     * Cancels the timer with no cause first; a null job skips removing the observer.
     */
    fun cancelJob() {
        timer.cancel(null)
        job?.removeObserver(this)
    }
}
