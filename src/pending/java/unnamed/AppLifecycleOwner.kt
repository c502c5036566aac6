/*
 * A process-wide LifecycleOwner that counts activity starts and turns the very first start into
 * ON_RESUME on its registry. When the count later reaches one again, a pending delayed stop
 * runnable is removed from handler instead.
 */
package unnamed

import android.app.Activity
import android.os.Handler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

object AppLifecycleOwner : LifecycleOwner {
    var resumedCount = 0
    var startedCount = 0
    var isFirstResume = true
    var isFirstStart = true

    val registry = LifecycleRegistry(this)
    /**
     * Must be assigned before a second time the count reaches one, or onActivityStarted throws on
     * access.
     */
    lateinit var handler: Handler
    val delayedStopRunnable = DelayedStopRunnable(this)
    val activityListener = object {}

    // The first start dispatches ON_RESUME; later first starts cancel the pending delayed stop.
    fun onActivityStarted() {
        startedCount++
        when (startedCount) {
            1 -> {
                if (isFirstResume) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                    isFirstResume = false
                } else {
                    handler.removeCallbacks(delayedStopRunnable)
                }
            }
            else -> {

            }
        }
    }

    override fun getLifecycle(): Lifecycle {
        return registry
    }

    object ActivityCallbackRegistrar {

        @JvmStatic
        fun register(activity: Activity, callbacks: ActivityPostCallbacks) {
            // Activity.registerActivityLifecycleCallbacks delivers callbacks for this one activity
            // only.
            activity.registerActivityLifecycleCallbacks(callbacks)
        }
    }
}
