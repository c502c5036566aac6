/*
 * Replaces the incoming height constraint with one intrinsic height of the child and reports
 * enforceConstraints through shouldEnforceConstraints.
 */
package unnamed

/**
 * Sizes the child's height to its min or max intrinsic height.
 */
class IntrinsicSizeModifier : IntrinsicModifierBase() {
    /**
     * Only Min selects the minimum intrinsic height; null or any other value selects the maximum.
     */
    var intrinsicSize: IntrinsicSize2? = null
    var enforceConstraints: Boolean = false

    /**
     * Queries the intrinsic height at the incoming max width, clamps negatives to 0, then passes
     * it as both final bounds, so 40 gives 0, Int.MAX_VALUE, 40, 40.
     */
    override fun calculateContentConstraints(measurable: MeasurePolicy, constraints: Long): Long {
        var measureHeight = if (intrinsicSize == IntrinsicSize2.Min) {
            measurable.minIntrinsicHeight(Constraints.maxWidth(constraints))
        } else {
            measurable.maxIntrinsicHeight(Constraints.maxWidth(constraints))
        }
        measureHeight = if (measureHeight < 0) 0 else measureHeight
        if (measureHeight < 0) {
            StateChecks.fail("height must be >= 0")
        }
        return ConstraintsFactory.create(
            0, Int.MAX_VALUE, measureHeight, measureHeight
        )
    }

    override fun shouldEnforceConstraints(): Boolean = enforceConstraints
    /**
     * Both intrinsic queries give the same height, chosen by intrinsicSize rather than by which
     * query was made.
     */
    override fun maxIntrinsicHeight(scope: MeasureScope2, measurable: IntrinsicMeasurable, width: Int) = if (intrinsicSize == IntrinsicSize2.Min) {
        measurable.minIntrinsicHeight(width)
    } else {
        measurable.maxIntrinsicHeight(width)
    }

    override fun minIntrinsicHeight(scope: MeasureScope2, measurable: IntrinsicMeasurable, width: Int) = if (intrinsicSize == IntrinsicSize2.Min) {
        measurable.minIntrinsicHeight(width)
    } else {
        measurable.maxIntrinsicHeight(width)
    }
}
