/*
 * Holds a frame ticker starting at zero, a registry of pending task callbacks, and a dispatcher
 * bound to this scheduler and its host.
 */
package unnamed

class TaskScheduler(host: TaskHost) {
    val frameClock = FrameTicker(0)
    private val pendingTasks = CallbackRegistry<PendingTask>()
    private val dispatcher = TaskDispatcher(this, host)

    private class PendingTask : CallbackRegistry.Callback() {
        var handle: TaskHandle? = null

        override fun onComplete() {
            handle = null
        }

        override fun onError(error: Throwable) {
            throw error
        }
    }
}
