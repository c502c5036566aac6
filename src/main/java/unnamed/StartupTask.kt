package unnamed

import com.norlanor.Global

/**
 * The work Global hands to TaskExecutor at start, off the main thread. Nothing in the tree says
 * what it loads, so it does no work yet.
 */
class StartupTask(private val global: Global) : Runnable {
    override fun run() {
    }
}
