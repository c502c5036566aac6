/*
 * Lays out a single child inside size bounds given in Dp, where a NaN bound leaves that side open.
 * computeConstraints turns the four Dp fields into pixel Constraints for the current density. Both
 * measure and the four intrinsic methods start from that result. With fill set, measure fits those
 * bounds into the parent's constraints; otherwise each set bound replaces the parent's value and
 * each open one keeps the parent's, clamped against the other side.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

class AspectConstraintsModifier : Modifier.Node(), LayoutModifierNode {
    /**
     * All four bounds default to 0 dp, not NaN, so an unset node yields a fixed 0 by 0 box; only
     * NaN leaves a side open.
     */
    var minWidth: Dp = Dp(0.0f)
    var minHeight: Dp = Dp(0.0f)
    var maxWidth: Dp = Dp(0.0f)
    var maxHeight: Dp = Dp(0.0f)
    var fill: Boolean = false

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        val constraints = computeConstraints(this)
        // A fixed width (min equals max) is returned without querying the child.
        return if (constraints.hasFixedWidth) {
            constraints.maxWidth
        } else {
            // Without fill, the height query is first clamped into this node's range: 500 px with
            // maxHeight 100 dp at density 2 asks the child about 200 px.
            val h = if (fill) height else constraints.constrainHeight(height)
            constraints.constrainWidth(measurable.minIntrinsicWidth(h))
        }
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val cns = computeConstraints(this)
        val childConstraints = when {
            // constrain coerces this node's bounds into the parent's, so the parent wins where
            // they conflict.
            fill -> constraints.constrain(cns)
            else -> {
                val targetConstraints = constraints
                // A set bound is used as is. An open minimum takes the parent's, capped at this
                // node's maximum, and an open maximum takes the parent's, raised to this node's
                // minimum, so min stays at or below max.
                val minW = when {
                    !minWidth.value.isNaN() -> cns.minWidth
                    else -> targetConstraints.minWidth.coerceAtMost(cns.maxWidth)
                }
                val maxW = when {
                    !maxWidth.value.isNaN() -> cns.maxWidth
                    else -> targetConstraints.maxWidth.coerceAtLeast(cns.minWidth)
                }
                val minH = when {
                    !minHeight.value.isNaN() -> cns.minHeight
                    else -> targetConstraints.minHeight.coerceAtMost(cns.maxHeight)
                }
                val maxH = when {
                    !maxHeight.value.isNaN() -> cns.maxHeight
                    else -> targetConstraints.maxHeight.coerceAtLeast(cns.minHeight)
                }
                Constraints(minW, maxW, minH, maxH)
            }
        }
        val placeable = measurable.measure(childConstraints)
        val width = placeable.width
        val height = placeable.height
        // The node's size is exactly the child's, placed at the start-top corner.
        return layout(width, height) { placeable.placeRelative(0, 0) }
    }

    /**
     * Negative pixel values become 0, an open maximum becomes Int.MAX_VALUE and each minimum is
     * capped at its maximum: minWidth 150 dp with maxWidth 100 dp at density 2 gives 300 px,
     * capped to 200.
     */
    fun computeConstraints(measureContext: IntrinsicMeasureScope): Constraints {
        return with(measureContext) {
            val maxW = when {
                maxWidth.value.isNaN() -> Int.MAX_VALUE
                else -> maxWidth.roundToPx().coerceAtLeast(0)
            }
            val maxH = when {
                !maxHeight.value.isNaN() -> maxHeight.roundToPx().coerceAtLeast(0)
                else -> Int.MAX_VALUE
            }
            val minW = when {
                !minWidth.value.isNaN() -> minWidth.roundToPx().coerceAtLeast(0).let {
                    if (it > maxW) maxW else it
                }.let {
                    // A minimum equal to Int.MAX_VALUE, the unbounded value for Constraints,
                    // becomes 0.
                    if (it != Int.MAX_VALUE) it else 0
                }
                else -> 0
            }
            val minH = when {
                minHeight.value.isNaN().not() -> {
                    var h = minHeight.roundToPx().coerceAtLeast(0)
                    if (h > maxH) {
                        h = maxH
                    }
                    val w = h
                    if (w != Int.MAX_VALUE) w else 0
                }
                else -> 0
            }
            Constraints(minW, maxW, minH, maxH)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        val constraints = computeConstraints(this)
        return if (constraints.hasFixedWidth) {
            constraints.maxWidth
        } else {
            val h = if (fill) height else constraints.constrainHeight(height)
            constraints.constrainWidth(measurable.maxIntrinsicWidth(h))
        }
    }

    /**
     * The height versions mirror the width ones: a fixed height is returned directly, and
     * otherwise the width query is clamped unless fill is set.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        val constraints = computeConstraints(this)
        return if (constraints.hasFixedHeight) {
            constraints.maxHeight
        } else {
            val w = if (fill) width else constraints.constrainWidth(width)
            constraints.constrainHeight(measurable.minIntrinsicHeight(w))
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        val constraints = computeConstraints(this)
        return if (constraints.hasFixedHeight) {
            constraints.maxHeight
        } else {
            val w = if (fill) width else constraints.constrainWidth(width)
            constraints.constrainHeight(measurable.maxIntrinsicHeight(w))
        }
    }
}
