/*
 * When disposed, runs the onDispose callback first and then detaches the observer from the owner's
 * lifecycle.
 */
package unnamed

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleDisposable(
    val onDispose: () -> Unit,
    val lifecycleOwner: LifecycleOwner,
    val observer: LifecycleEventObserver
) : Disposable {
    override fun dispose() {
        onDispose()
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
