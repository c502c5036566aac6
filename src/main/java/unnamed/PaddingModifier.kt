/*
 * A layout modifier node that measures its child with the padding taken out of the incoming
 * constraints. It then adds the padding back, clamps the size to the original constraints and
 * places the child at the left and top padding offset.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

class PaddingModifier : Modifier.Node(),
  LayoutModifierNode {
  /**
   * Must be set before the first measure, or reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var paddingValues: PaddingValues

  override fun MeasureScope.measure(
    measurable: Measurable,
    constraints: Constraints,
  ): MeasureResult {
    // Despite its name, start holds the left padding resolved for the current layout direction, so
    // the child is always offset from the left edge.
    val start = paddingValues.calculateLeftPadding(layoutDirection)
    val top = paddingValues.calculateTopPadding()
    val end = paddingValues.calculateRightPadding(layoutDirection)
    val bottom = paddingValues.calculateBottomPadding()

    require(
      start >= 0.dp && top >= 0.dp && end >= 0.dp && bottom >= 0.dp,
    ) { "Padding must be non-negative" }

    val startPx = start.roundToPx()
    val horizontal = startPx + end.roundToPx()
    val topPx = top.roundToPx()
    val vertical = topPx + bottom.roundToPx()

    // Example: 8dp on every side at 2x density is 16px each, so horizontal is 32. A max width of
    // 100 leaves the child 68; a 50px-wide child gives a final width of 82.
    val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))

    val width = constraints.constrainWidth(placeable.width + horizontal)
    val height = constraints.constrainHeight(placeable.height + vertical)
    return layout(width, height) {
      placeable.place(startPx, topPx)
    }
  }
}
