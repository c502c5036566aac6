/*
 * Wraps an IntrinsicSource so that measuring it returns a fixed-size layout built from one
 * intrinsic size. dimension picks whether the width or the height is intrinsic, and sizeMode picks
 * the max or min intrinsic. The intrinsic is computed against the constraints' max on the other
 * axis, and that max also becomes the other side's size. parentData and the intrinsic queries pass
 * straight through to the wrapped source.
 */
package unnamed

class MeasurePolicyWrapper(
    val measurable: IntrinsicSource,
    val sizeMode: IntrinsicMode,
    val dimension: IntrinsicWidthHeight
) : MeasurableNode {
    override fun measure(constraints: Long): MeasuredLayout {
        if (dimension == IntrinsicWidthHeight.Width) {
            val widthMax = if (sizeMode == IntrinsicMode.Max) {
                measurable.maxWidthFor(ConstraintsBits.maxHeight(constraints))
            } else {
                measurable.minWidthFor(ConstraintsBits.maxHeight(constraints))
            }
            // An unbounded height becomes 32767. For example, a bounded max height of 200 gives
            // FixedSizeLayout(intrinsicWidth, 200).
            val height = if (ConstraintsBits.hasBoundedHeight(constraints)) ConstraintsBits.maxHeight(constraints) else 32767
            return FixedSizeLayout(widthMax, height)
        }
        val heightMax = if (sizeMode == IntrinsicMode.Max) {
            measurable.maxHeightFor(ConstraintsBits.maxWidth(constraints))
        } else {
            measurable.minHeightFor(ConstraintsBits.maxWidth(constraints))
        }
        val width = if (ConstraintsBits.hasBoundedWidth(constraints)) ConstraintsBits.maxWidth(constraints) else 32767
        return FixedSizeLayout(width, heightMax)
    }

    override fun parentData(): Any {
        return measurable.parentData()
    }

    override fun minHeightFor(i: Int): Int {
        return measurable.minHeightFor(i)
    }

    override fun minWidthFor(i: Int): Int {
        return measurable.minWidthFor(i)
    }

    override fun maxHeightFor(i: Int): Int {
        return measurable.maxHeightFor(i)
    }

    override fun maxWidthFor(i: Int): Int {
        return measurable.maxWidthFor(i)
    }

}
