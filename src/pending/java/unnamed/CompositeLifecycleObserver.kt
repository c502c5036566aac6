/*
 * Forwards every lifecycle event to each listener in array order, ignoring which event fired and
 * its source, so listeners cannot tell events apart.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.HashMap

class CompositeLifecycleObserver(val observers: Array<StateListener>) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        HashMap<Any, Any>()

        // Every listener is notified once.
        observers.forEach { it.onStateChanged() }
    }
}
