/*
 * Logs one analytics event for each page index received. The event is "photo_swipe_free" for a
 * free photo and "photo_swipe_restriction" otherwise, each with the 1-based position under
 * "score".
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.flow.FlowCollector

class PhotoSwipeCollector<T>(
    val analytics: AnalyticsEventLogger,
    val photoState: HostState,
) : FlowCollector<T> {
    override suspend fun emit(index: T) {
        // A value that is not a Number throws ClassCastException, and a fractional value is
        // truncated.
        val pos = (index as Number).toInt()
        // An index outside the photo list logs nothing.
        val page = photoState.value.photos.getOrNull(pos) ?: return

        if (page.isFree) {
            analytics.logEvent(
                "photo_swipe_free",
                Bundle().apply {
                    // For example, index 0 logs score "1".
                    val d = (pos + 1).toString()
                    putString("score", d)
                },
            )
        } else {
            analytics.logEvent(
                "photo_swipe_restriction",
                Bundle().apply {
                    val d = (pos + 1).toString()
                    putString("score", d)
                },
            )
        }
    }
}
