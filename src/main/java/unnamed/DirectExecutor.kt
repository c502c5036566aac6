/*
 * Runs each submitted Runnable immediately and synchronously on the calling thread.
 */
package unnamed

import java.util.concurrent.Executor

object DirectExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
