/*
 * Measures one child with each axis either passed through from the parent or pinned to a fraction
 * of the parent's maximum on that axis. orientation picks the pinned axis: Vertical pins only
 * height, Horizontal only width, and null pins both. An unbounded axis is always passed through,
 * and the node takes the child's size.
 */
package unnamed

import androidx.compose.foundation.layout.Direction
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

class AspectRatioNode : Modifier.Node(), LayoutModifierNode {
    var aspectRatio: Float = 0f
    var orientation: Direction? = null

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraintsValue: Constraints
    ): MeasureResult {
        val constraints = constraintsValue

        var width: Int
        var height: Int
        // Here width and height hold the minimum and maximum width of the child constraints.
        if (!constraints.hasBoundedWidth || orientation == Direction.Vertical) {
            width = constraints.minWidth
            height = constraints.maxWidth
        } else {
            val maxWidth = constraints.maxWidth
            // With a maxWidth of 400 and an aspectRatio of 0.5, both become 200, clamped into the
            // parent's width range; the default ratio of 0 gives the parent's minimum.
            val calculatedWidth = Math.round(maxWidth * aspectRatio)

            // Fixed width: minimum and maximum are both the clamped value.
            width = calculatedWidth.coerceAtLeast(constraints.minWidth)
                .coerceAtMost(constraints.maxWidth)
            height = width
        }

        var width2: Int
        var height2: Int
        // width2 and height2 are the minimum and maximum height, built the same way from the
        // height range.
        if (!constraints.hasBoundedHeight || orientation == Direction.Horizontal) {
            width2 = constraints.minHeight
            height2 = constraints.maxHeight
        } else {
            val maxHeight = constraints.maxHeight
            val calculatedHeight = Math.round(maxHeight * aspectRatio)

            // Fixed height: minimum and maximum are both the clamped value.
            width2 = calculatedHeight.coerceAtLeast(constraints.minHeight)
                .coerceAtMost(constraints.maxHeight)
            height2 = width2
        }

        val childConstraints = Constraints(width, height, width2, height2)
        val placeable = measurable.measure(childConstraints)

        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }
}
