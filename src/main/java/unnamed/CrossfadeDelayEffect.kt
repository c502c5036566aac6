/*
 * Suspends for delayMillis, then removes item from the snapshot list; if the coroutine is
 * cancelled during the delay, the item stays.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.delay

class CrossfadeDelayEffect(
    private val delayMillis: Int,
    private val items: SnapshotStateList<Any>,
    private val item: Any
) {
    suspend operator fun invoke() {
        delay(delayMillis.toLong())
        items.remove(item)
    }
}
