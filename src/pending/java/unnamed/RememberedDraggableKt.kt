/*
 * Remembers drag handlers and swipe measure policies across recompositions, rebuilding each only
 * when its remember keys change.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberDragHandler(state: DragHandlerState, progress: ProgressConfig): Function2<*, *, *> {
    // Keyed on state only, so a new progress keeps the earlier handler.
    return remember(state) {
        DragHandler(state, progress)
    }
}

@Composable
fun rememberSwipeModifier(
    handler: Function2<*, *, *>,
    enabled: Boolean,
    xDragAmount: ProgressConfig,
    yDragAmount: ProgressConfig
): SwipeMeasurePolicy {
    // Keyed only on handler and enabled, so new xDragAmount or yDragAmount objects take effect
    // only when one of those changes; orientation is always Vertical.
    return remember(handler, enabled) {
        SwipeMeasurePolicyImpl(
            SwipeOrientation.Vertical,
            handler,
            enabled,
            YDragAmountCallback(yDragAmount),
            yDragAmount.amount,
            XDragAmountCallback(xDragAmount),
            xDragAmount.amount,
        )
    }
}
