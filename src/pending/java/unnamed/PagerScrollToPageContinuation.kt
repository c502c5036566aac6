/*
 * Records the target page, jumps closer first when the target is far away, then animates over the
 * remaining offset distance.
 */
package unnamed

import kotlin.math.roundToInt

/**
 * Scroll block that animates [state] to [page].
 */
class PagerScrollToPageContinuation(
    val state: PagerState2,
    val page: Int,
    val pageOffset: Float,
    val animationSpec: MotionSpec<Float>,
) : suspend (ScrollingScope) -> Unit {
    public override suspend fun invoke(p1: ScrollingScope) {
        var destination = PagerScrollScope(p1, state)
        var target = state.indexForPage(page)
        (state.targetPageState as IntStateHolder).set(target)
        var function = page > state.currentPage
        // A jump is considered only when moving forward past the last visible item or when moving
        // backward, and only for a distance of three pages or more.
        if (function && page > state.layoutInfo.visibleItems.last().index || !function && page < state.currentPage) {
            if (Math.abs(page - state.currentPage) >= 3) {
                // Example: with currentPage 2, last visible index 3 and page 10, i is 2 and the
                // jump goes to max(8, 2) = 8. Going backward with currentPage 6, last visible
                // index 7 and page 0, i is 2 and the jump goes to min(2, 6) = 2.
                var i = state.layoutInfo.visibleItems.last().index - state.currentPage + 1
                var value = if (function) {
                    (page - i).coerceAtLeast(
                        state.currentPage,
                    )
                } else {
                    (i + page).coerceAtMost(
                        state.currentPage,
                    )
                }
                var index = state.speed()
                state.com_facebook_internal_PlatformServiceClient_request(if (index == 0.0f) 0.0f else 0.0f / index, value, true)
            }
        }
        var index2 = PagerStateUtils.pageOffsetOf(state)
        var size = page - state.firstVisibleIndex()
        var i2 = state.speed()
        // The distance is pageOffsetOf plus round(speed() × (page − firstVisibleIndex) − offset()
        // × speed()), clamped to minOffset..maxOffset, minus the starting pageOffsetOf, plus
        // pageOffset.
        var value2 = ((index2 + (i2 * size - state.offset() * state.speed() + 0.0f).roundToInt()).coerceIn(
            state.minOffset,
            state.maxOffset,
        ) - PagerStateUtils.pageOffsetOf(state)).toInt() + pageOffset
        var progress = FloatCell()
        var obj = AnimationListener(progress, destination)
        SlideAnimations.animateTo(0.0f, value2, animationSpec = animationSpec, block = obj)
    }
}
