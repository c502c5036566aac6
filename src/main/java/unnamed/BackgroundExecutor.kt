/*
 * Runs each submitted task on a shared fixed pool of two threads; further tasks wait in its queue.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object BackgroundExecutor : Executor {
    private val threadPool: ExecutorService = Executors.newFixedThreadPool(2)
    override fun execute(command: Runnable) {
        threadPool.execute(command)
    }
}
