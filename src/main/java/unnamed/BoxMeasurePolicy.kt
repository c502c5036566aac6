/*
 * Measures every child with the incoming constraints unchanged and places all of them at the
 * top-left corner, so later children draw over earlier ones. The layout takes the largest child
 * width and the largest child height. With no children it is 0 by 0, and a single child sizes the
 * layout exactly. The policy is a stateless object, so one instance can serve any number of
 * layouts.
 */
package unnamed

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

object BoxMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        return when {
            measurables.isEmpty() -> layout(0, 0) {}
            measurables.size == 1 -> {
                val measurable = measurables[0]
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }

            else -> {
                // The capacity is preset to the child count, because every child adds exactly one
                // placeable.
                val placeables = ArrayList<Placeable>(measurables.size)
                var layoutWidth = 0
                var layoutHeight = 0
                repeat(measurables.size) { i ->
                    val measurable = measurables[i]
                    val placeable = measurable.measure(constraints)
                    // Width and height are maximised separately: children of 40x10 and 20x30 give
                    // a 40x30 layout, even though no single child is that size.
                    layoutWidth = maxOf(layoutWidth, placeable.width)
                    layoutHeight = maxOf(layoutHeight, placeable.height)
                    placeables += placeable
                }
                layout(layoutWidth, layoutHeight) {
                    // Children are placed in measure order, so the last one is drawn on top.
                    repeat(placeables.size) { index ->
                        placeables[index].place(0, 0)
                    }
                }
            }
        }

    }
}
