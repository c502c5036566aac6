/*
 * Keeps at most one job alive. launch hands back the current job while it is still active;
 * otherwise it starts the block through the base worker and remembers the new job. cancel and
 * dealloc cancel the job and forget it.
 */
package co.ab180.airbridge.core.common.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SingleCoroutineWorker(
    tag: String,
    parentScope: CoroutineScope? = null
) : CoroutineWorker(tag, parentScope) {
    private var job: Job? = null

    fun cancel() {
        job?.cancel()
        job = null
    }

    override fun dealloc() {
        cancel()
        super.dealloc()
    }

    val isJobActive: Boolean
        get() = job?.isActive == true

    override fun launch(
        block: suspend CoroutineScope.() -> Unit
    ): Job = job?.takeIf { isJobActive } ?: super.launch(block).also { job = it }
}
