/*
 * Modifier node that turns vertical nested drag scrolling into a pull-to-refresh gesture. Drags
 * accumulate dragOffset, from which a damped indicatorOffset is derived, and after each
 * post-scroll the animated state snaps to the indicator's fraction of the pixel threshold. On
 * fling, onRefresh fires if half the drag exceeds the threshold, and then everything animates back
 * to rest.
 */
package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.pow

/**
 * PullToRefreshNode는 네스티드 스크롤을 포함한 ModifierNode로서, 
 * [NestedScrollNode]를 구현하여 중첩된 스크롤 이벤트 동안 풀레프레시 상태를 관리합니다. 
 * 잡아당기기 제스처를 기반으로 상태를 업데이트하고 
 * 필요한 경우 새로고침 이벤트를 트리거합니다.
 */
internal class PullToRefreshNode(
    var isRefreshing: Boolean,
    var onRefresh: () -> Unit,
    var isEnabled: Boolean,
    var state: AnimatedFloatState,
    var refreshThreshold: Dp,
) : ModifierNode(), NestedScrollNode {
    /**
     * Built with this node as its owner and added as a delegate in onAttach.
     */
    private val nestedScrollNode = PullToRefreshConnection(this, null)

    // The current drag offset which is the total delta from the start of the pull action
    private val dragOffset = mutableFloatStateOf(0f)
    /**
     * Pixel offset of the indicator, always derived from dragOffset by consumeDragOffset or reset
     * directly.
     */
    private val indicatorOffset = mutableFloatStateOf(0f)

    /**
     * The node does not invalidate itself automatically when its properties are reassigned.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onAttach() {
        delegate(nestedScrollNode)
        coroutineScope.launch {
            state.snapTo(targetValue = if (isRefreshing) 1f else 0f)
        }
        // A node that is already refreshing starts fully shown: state 1 and the indicator at
        // threshold pixels; otherwise both start at 0.
        setIndicatorOffset(if (isRefreshing) getRefreshThresholdPx().toFloat() else 0f)
    }

    override fun onPreScroll(
        source: NestedScrollSource,
        available: Offset,
    ): Offset {
        // Pre-scroll takes only upward deltas, so a pulled indicator retracts before the child
        // scrolls; downward pulls arrive as leftovers in onPostScroll.
        if (state.isRunning || !isEnabled || source != NestedScrollSource.Drag || available.y >= 0) {
            return Offset.Zero
        }
        return consumeDragOffset(available)
    }

    override fun onPostScroll(
        source: NestedScrollSource,
        consumed: Offset,
        available: Offset,
    ): Offset {
        if (state.isRunning || !isEnabled || source != NestedScrollSource.Drag) {
            return Offset.Zero
        }
        // Here unconsumed deltas in either direction feed the pull.
        val consumedOffset = consumeDragOffset(available)
        coroutineScope.launch {
            // Skip syncing while the state is animating.
            if (state.isRunning) return@launch
            // Progress is indicator pixels over threshold pixels; for example, 60 of 120 gives
            // 0.5, and values can reach 2 when the indicator is past the threshold.
            state.snapTo(targetValue = indicatorOffset.floatValue / getRefreshThresholdPx())
        }
        return consumedOffset
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val settledVelocity = settleFling(available.y)
        // Horizontal velocity is never consumed.
        return Velocity(0f, settledVelocity)
    }

    suspend fun animateToRest() {
        try {
            state.animatable.animateTo(targetValue = 0f)
        } finally {
            // The finally block resets both offsets even if the animation is cancelled.
            setDragOffset(0f)
            setIndicatorOffset(0f)
        }
    }

    suspend fun animateToFull() {
        try {
            state.animatable.animateTo(targetValue = 1f)
        } finally {
            // getRefreshThresholdPx needs the node's density, which requireDensity reads only from
            // an attached node.
            if (isAttached) {
                setDragOffset(getRefreshThresholdPx().toFloat())
                setIndicatorOffset(getRefreshThresholdPx().toFloat())
            }
        }
    }

    /**
     * 드래그 오프셋을 갱신하고 그에 맞춰 인디케이터 위치를 계산한 뒤, 소비한 세로 오프셋을 반환합니다.
     */
    fun consumeDragOffset(available: Offset): Offset {
        // While refreshing, drags are not consumed at all.
        if (isRefreshing) return Offset.Zero
        val newOffset = (dragOffset.floatValue + available.y).coerceAtLeast(0f)
        // The offset is clamped at zero, so only the part actually applied is consumed; for
        // example, 10 plus -30 clamps to 0 and consumes -10.
        val dragConsumed = newOffset - dragOffset.floatValue
        setDragOffset(newOffset)

        // Past the threshold the indicator follows the drag with increasing resistance.
        setIndicatorOffset(
            if (dragOffset.floatValue * 0.5f <= getRefreshThresholdPx()) {
                dragOffset.floatValue * 0.5f
            } else {
                // With a threshold of 100 px and a drag of 300 px, half the drag is 150, progress
                // is 0.5, tension is 0.5 - 0.0625 = 0.4375, and the indicator is at 143.75.
                val progress = abs(dragOffset.floatValue * 0.5f / getRefreshThresholdPx()) - 1.0f
                // Capping progress at 2 caps tension at 1, so the indicator never passes twice the
                // threshold.
                val tensionPercent = progress.coerceIn(0.0f, 2.0f).let { (it - it.pow(2) / 4f) }
                getRefreshThresholdPx() + getRefreshThresholdPx() * tensionPercent
            },
        )

        return Offset(0f, dragConsumed)
    }

    suspend fun settleFling(velocity: Float): Float {
        if (isRefreshing) return 0f

        // Uses the same half-drag measure at which the indicator starts resisting.
        if (dragOffset.floatValue * 0.5f > getRefreshThresholdPx()) {
            onRefresh()
        }

        val consumed =
            when {
                // Velocity is consumed only while a pull is under way, and only its positive part.
                dragOffset.floatValue == 0f -> 0f
                else -> velocity
            }.coerceAtLeast(0f)

        // Suspends until the state reaches 0; onRefresh has already been called before this wait.
        animateToRest()
        setDragOffset(0f)
        return consumed
    }

    fun setIndicatorOffset(offset: Float) {
        indicatorOffset.floatValue = offset
    }

    fun setDragOffset(offset: Float) {
        dragOffset.floatValue = offset
    }

    /**
     * [refreshThreshold]의 Dp 값을 픽셀 단위로 변환합니다.
     */
    fun getRefreshThresholdPx(): Int {
        // Rounds the Dp using the attached node's density.
        return requireDensity().run { refreshThreshold.roundToPx() }
    }
}
