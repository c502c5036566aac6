/*
 * Measures one child for a scroll container along a single axis and publishes the overflow as the
 * scroll range. The child gets unbounded room on the scroll axis. The node then takes the child's
 * size clamped to the incoming maximum, and the leftover becomes the scroll limit. The current
 * offset is pulled into that limit. isVertical picks the axis for measuring and semantics. state
 * is lateinit, so it must be set before measure or applySemantics runs.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.checkScrollableContainerConstraints
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.unit.Constraints

class ScrollableMeasureNode : androidx.compose.ui.Modifier.Node(), LayoutModifierNode, SemanticsModifierNode {
    lateinit var state: ScrollState
    var isVertical = false

    override fun A(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, i: Int): Int {
        return measurable.T(if (isVertical) Int.MAX_VALUE else i)
    }

    override fun applySemantics(receiver: SemanticsPropertyReceiver) {
        receiver.isTraversalGroup = true
        // The lambdas read state on each query, so the range follows scrolling without rebuilding
        // semantics; reverse scrolling is off.
        val scrollAxisRange = ScrollAxisRange(
            { state.value.toFloat() },
            { state.maxValue.toFloat() },
            false
        )
        if (isVertical) {
            receiver.set(SemanticsProperties.VerticalScrollAxisRange, scrollAxisRange)
            return
        }
        receiver.set(SemanticsProperties.HorizontalScrollAxisRange, scrollAxisRange)
    }

    override fun measure(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        // This check throws if the scroll axis is already unbounded, because the child is given
        // infinite room on that axis.
        checkScrollableContainerConstraints(constraints, if (isVertical) Orientation.Vertical else Orientation.Horizontal)
        val maxHeight = if (isVertical) Int.MAX_VALUE else constraints.maxHeight
        val placeable = measurable.measure(
            constraints.copy(
                maxWidth = if (isVertical) constraints.maxWidth else Int.MAX_VALUE, maxHeight = maxHeight
            )
        )
        // For example, a vertical child 2000 high in a maxHeight of 800 gets height 800 and
        // scrollable 1200.
        val width = placeable.width.coerceAtMost(constraints.maxWidth)
        val height = placeable.height.coerceAtMost(constraints.maxHeight)
        var scrollable = placeable.height - height
        val scrollableWidth = placeable.width - width
        // Horizontal nodes use the width overflow instead.
        if (!isVertical) scrollable = scrollableWidth
        val state = this.state
        val maxValue = state.e
        val value = state.a
        (maxValue as MutableIntState).intValue = scrollable
        // Clamp the current value without registering a snapshot read
        val current = Snapshot.currentThreadSnapshot
        val readObserver = current?.readObserver
        // Reading the offset here is not recorded, so changes to the offset do not count as a
        // dependency of this measure pass.
        val previous = Snapshot.makeCurrentNonObservable(current)
        try {
            // If the content shrank, the offset is pulled back; for example, 1500 with scrollable
            // 1200 becomes 1200.
            if ((value as MutableIntState).intValue > scrollable) {
                value.intValue = scrollable
            }
        } finally {
            // This runs in finally, so the previous snapshot and its observer return even if the
            // write throws.
            Snapshot.restoreNonObservable(current, previous, readObserver)
        }
        // The viewport size and content size come from the clamped size and the child's full size
        // on the scroll axis.
        this.state.viewportSize = if (isVertical) height else width
        this.state.contentSize = if (isVertical) placeable.height else placeable.width
        return scope.layout(
            width,
            height,
            emptyMap(),
            ScrollableMeasureNodeLayout(this, scrollable, placeable)
        )
    }

    override fun n(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, i: Int): Int {
        return measurable.P(if (isVertical) Int.MAX_VALUE else i)
    }

    override fun r(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, i: Int): Int {
        return measurable.r(if (!isVertical) Int.MAX_VALUE else i)
    }

    override fun v(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, i: Int): Int {
        return measurable.K(if (!isVertical) Int.MAX_VALUE else i)
    }
}
