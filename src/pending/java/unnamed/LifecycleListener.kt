/*
 * Gives each lifecycle callback an empty default body, so implementers override only the events
 * they need.
 */
package unnamed

interface LifecycleListener : LifecycleCallbacks {

    fun onCreate(owner: LifecycleOwner) {
    }

    fun onStart(owner: LifecycleOwner) {
    }

    fun onStop(owner: LifecycleOwner) {
    }

    fun onDestroy(owner: LifecycleOwner) {
    }
}
