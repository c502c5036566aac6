package unnamed

import android.view.View
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

// Shows the view for three seconds, then hides it again.
internal suspend fun LargeUserPhotoCardViewHolder.LoadingVisibilityContinuation() {
    val cardBinding = binding
    try {
        cardBinding.timedView.visibility = View.VISIBLE
        delay(3.seconds)
    } finally {
        // This also runs on cancellation, so the view is hidden even if the delay is interrupted.
        cardBinding.timedView.visibility = View.GONE
    }
}
