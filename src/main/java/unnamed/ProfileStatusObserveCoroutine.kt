/*
 * Ties review-status collection to the view's lifecycle, so it restarts each time the owner
 * reaches RESUMED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norlanor.presenter.main.component.ProfileStatusView

internal suspend fun ProfileStatusView.observe() {
    val lifecycleOwner = findViewTreeLifecycleOwner()
        ?: error("View is not attached to a lifecycle owner")

    // This suspends until the owner is destroyed, and the block is cancelled whenever the state
    // drops below RESUMED.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectReviewStatus(this@observe, this)
    }
}
