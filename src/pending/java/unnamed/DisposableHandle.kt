/*
 * Disposal result that, when disposed, removes its value from both the parent state list and the
 * registry's states.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

class DisposableHandle(
    val parent: SnapshotStateList<Any>,
    val value: Any,
    val controller: ContentRegistry,
) : DisposableEffectResult {
    override fun dispose() {
        parent.remove(value)
        controller.states.remove(value)
    }
}
