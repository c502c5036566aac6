package unnamed

import java.util.ArrayList

/**
 * Measures every child with the same constraints and sizes itself to the widest and tallest child.
 * It then places all children through PlaceAllBlock.
 */
object MaxSizeMeasurePolicy : LayoutPolicy {
    override fun MeasureContext.measure(
        measurables: List<FrameTicker>,
        constraints: Long
    ): MeasureLayoutResult {
        val placeables = ArrayList<PlaceableResult>(measurables.size)
        var width = 0
        var height = 0
        // For example, children of 30x50 and 80x20 give a result of 80x50.
        for (i in 0 until measurables.size) {
            val measurable = measurables[i]
            val placeable = measurable.nextFrame(constraints)
            width = maxOf(width, placeable.width)
            height = maxOf(height, placeable.height)
            placeables += placeable
        }
        // With no children the size falls back to the minimum width and height encoded in the
        // constraints Long.
        if (measurables.isEmpty()) {
            width = ConstraintBits.minWidth(constraints)
            height = ConstraintBits.minHeight(constraints)
        }
        return layout(width, height, emptyMap(), PlaceAllBlock(placeables))
    }
}
