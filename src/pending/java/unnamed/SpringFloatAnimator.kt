/*
 * Drag behaviour that forwards each drag to dragHandler and returns its result. When the pager is
 * left a tiny fraction off a page, it snaps back to that page.
 */
package unnamed

import kotlin.math.abs

class SpringFloatAnimator(dragHandler: SuspendingDragHandler, pagerState: PagerState2) : DragBehavior {

    private val dragHandler = dragHandler
    private val pagerState = pagerState

    override suspend fun drag(
        event: ScrollableArea.Scope,
        delta: Float,
    ): Float {
        val dragInfo = DragProgressCallback(this, event)
        val result = dragHandler.performDrag(event, delta, dragInfo) as Float

        // Snaps only when the offset is non-zero and below 0.001 in magnitude, so 0.0004 snaps and
        // 0.002 stays.
        if (pagerState.currentPageOffsetFraction() != 0.0f && abs(pagerState.currentPageOffsetFraction()) < 0.001) {
            PagerState2.snapToPage(pagerState, pagerState.currentPage())
        } else pagerState.currentPageOffsetFraction()
        return result
    }
}
