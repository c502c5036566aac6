/*
 * Builds a layout that always reports the maximum incoming width and height. Whether any children
 * appear is decided only when placement runs.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints

// Always takes the largest available size; children are only placed while the condition holds.
class ConditionalMeasurePolicy(val conditionProvider: () -> Boolean) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val availableWidth = constraints.maxWidth
        val availableHeight = constraints.maxHeight

        return layout(availableWidth, availableHeight) {
            // The provider is called inside the placement block, so it is read each time placement
            // runs.
            if (conditionProvider()) {
                // Each child is measured with unbounded constraints, so it picks its own size and
                // can extend past the box.
                measurables.forEach { it.measure(Constraints()).place(0, 0) }
            }
        }
    }
}
