/*
 * Waits three seconds, then hides the recommendation; a cancellation during the delay skips the
 * hiding.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class HideRecommendAfterDelay(
    private val showRecommend: HostState<Boolean>,
) {
    suspend fun hideAfterDelay() {
        delay(3.seconds)
        showRecommend.setValue(false)
    }
}
