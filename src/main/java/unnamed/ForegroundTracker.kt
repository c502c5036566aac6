/*
 * Counts activities that are started but not yet stopped in foreground, and keeps a reference to
 * the most recently resumed activity in composite. Both are driven only by the lifecycle callbacks
 * below. The pause, save-state and create callbacks leave both values unchanged.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ForegroundTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Backing delegate for foreground, starting at 0. Its afterChange body is empty, so each
     * increment or decrement only stores the new number.
     */
    private val foregroundState: ReadWriteProperty<Any, Int> =
        object : ObservableProperty<Int>(0) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Int,
            newValue: Int
        ) {
        }
    }

    var foreground by foregroundState

    /**
     * Most recently resumed activity; cleared when that activity is destroyed.
     */
    val composite = AtomicReference<Activity>()



    override fun onActivityStarted(activity: Activity) {
        // Each start adds one and each stop removes one. For example, A started gives 1, B started
        // gives 2 and A stopped gives 1, so a value above zero means some activity is between
        // start and stop.
        foreground++
    }

    override fun onActivityResumed(activity: Activity) {
        composite.set(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        foreground--
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        do {
            // The reference is cleared only while it still holds this exact activity. If another
            // activity was resumed in the meantime, the compare fails, the loop condition turns
            // false and the newer reference is kept.
            if (composite.compareAndSet(activity, null)) break
        } while (composite.get() === activity)
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
    }


}
