/*
 * Keeps one job per runner as the active one. Each runIsolated call stores the calling coroutine's
 * CoroutineJob in the guard, after first cancelling and joining the job stored before it.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class IsolatedRunner(
    @Suppress("UNUSED_PARAMETER") isolatedBlock: Any?
) {
    private val guard = RunnerJobGuard(runner = this)

    /**
     * A RunnerCancelledException carrying this runner is swallowed, so the call returns normally;
     * one carrying another runner is rethrown.
     */
    suspend fun runIsolated(id: IsolationId) {
        try {
            coroutineScope { isolate(id) }
        } catch (e: RunnerCancelledException) {
            if (e.runner != this) throw e // propagate exception
        }
    }

    class RunnerCancelledException(val runner: IsolatedRunner) :
        CancellationException("Cancelled isolated runner")

    private class RunnerJobGuard(private val runner: IsolatedRunner) {
        private val mutex: Mutex = Mutex()
        var activeJob: CoroutineJob? = null
            private set

        suspend fun acquireAndRun(job: CoroutineJob) {
            mutex.withLock {
                if (job == activeJob) {
                    activeJob = null
                }
            }
        }

        /**
         * The mutex stays held across cancel and join, so concurrent replacements wait until the
         * old job has finished before the new one is stored. The result is always true.
         */
        suspend fun replaceJob(newJob: CoroutineJob): Boolean = mutex.withLock {
            val job = activeJob
            job?.isActive
            job?.cancel(RunnerCancelledException(runner))
            job?.join()
            activeJob = newJob
            true
        }
    }

    /**
     * The calling context must hold a CoroutineJob under CoroutineJobKey; otherwise !! throws
     * NullPointerException.
     */
    private suspend fun isolate(id: IsolationId) = guard.replaceJob(
        coroutineContext[CoroutineJob.CoroutineJobKey]!!
    )
}
