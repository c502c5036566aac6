/*
 * Watches the pager's current page and passes each change to PhotoSwipeCollector, so each swipe is
 * logged.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop

class PhotoSwipeLogger(
    val state: PagerState2,
    val analytics: AnalyticsEventLogger,
    val photoState: HostState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // drop(1) skips the page already shown when collection starts.
        val flow =
            snapshotFlow { state.currentPage() }
                .drop(1)

        flow.collect(PhotoSwipeCollector(analytics, photoState))
    }
}
