/*
 * Runs each submitted Runnable later, never inline, by posting it to a Handler bound to the main
 * Looper.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Executor that uses the main thread.
 */
object MainHandlerExecutor : Executor {
    val mainHandler = Handler(Looper.getMainLooper())
    override fun execute(command: Runnable) {
        mainHandler.post(command)
    }
}
