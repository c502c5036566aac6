/*
 * Lifecycle observer with one callback that receives the owner and the event, both nullable.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal interface StateChangeObserver : LifecycleObserver {
    fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?)
}
