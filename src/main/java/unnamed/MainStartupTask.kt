package unnamed

import android.app.Activity

/**
 * The work the main screen hands to TaskExecutor as it is created, off the main thread. Nothing in
 * the tree says what it loads, so it does no work yet.
 */
class MainStartupTask(private val activity: Activity) : Runnable {
    override fun run() {
    }
}
