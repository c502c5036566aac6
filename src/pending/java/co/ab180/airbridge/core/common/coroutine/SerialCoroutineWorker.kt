/*
 * Runs submitted blocks one at a time, in submission order. launch pairs each block with a fresh
 * Job, queues the pair on an unbounded channel and returns that job at once. A single processor
 * coroutine, started at construction, drains the channel and runs each block as a child of its
 * item's job, waiting for it before taking the next. dealloc closes the channel, so launches made
 * after it cancel their jobs straight away.
 */
package co.ab180.airbridge.core.common.coroutine

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class SerialCoroutineWorker(
    tag: String,
    parentScope: CoroutineScope? = null
) : CoroutineWorker(tag, parentScope) {

    data class WorkItem(
        val block: suspend CoroutineScope.() -> Unit,
        val job: CompletableJob
    )

    private val queue = Channel<WorkItem>(capacity = Channel.UNLIMITED)
    private var processorJob: Job? = null

    init {
        startProcessorJob()
    }

    private fun startProcessorJob() {
        processorJob = scope2.launch {
            for (item in queue) {
                // An item whose returned job was cancelled while it waited in the queue is skipped
                // without running.
                if (item.job.isCancelled) continue
                // Making the block a child of the item's job means cancelling the job the caller
                // holds also cancels the running block.
                val childJob = launch(item.job) {
                    item.block(this)
                }
                try {
                    childJob.join()
                    // A plain Job never completes by itself, so it is completed here once its
                    // child has finished.
                    item.job.complete()
                } catch (e: Throwable) {
                    // A failing item must not stop the queue from being processed.
                }
            }
        }
    }

    override fun dealloc() {
        queue.close()
        super.dealloc()
    }

    override fun launch(
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // The job is parented on the worker scope's job, so cancelling that scope also cancels
        // work that is still queued.
        val job = Job(scope2.coroutineContext[Job])
        val workItem = WorkItem(block, job)
        // On an unlimited channel, trySend fails only after the channel has been closed.
        val result = queue.trySend(workItem)
        if (result.isFailure) {
            job.cancel(CancellationException("Worker is shutting down."))
        }

        return job
    }
}
