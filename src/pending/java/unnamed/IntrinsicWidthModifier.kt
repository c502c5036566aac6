/*
 * Sizes a child to its min or max intrinsic width, as chosen by intrinsicSize, and answers
 * intrinsic height queries by the same choice.
 */
package unnamed

class IntrinsicWidthModifier : IntrinsicModifierBase() {
    @JvmField
    var intrinsicSize: RangeBound? = null

    @JvmField
    var enforceMinimum = false

    override fun maxIntrinsicHeight(
        measurable: IntrinsicScope, boxConstraints: PhotoIndexer,
        size: Int,
    ): Int {
        // Any intrinsicSize other than RangeBound.Min, null included, takes the countFrom branch;
        // minIntrinsicHeight works the same way.
        return if ((intrinsicSize == RangeBound.Min)) boxConstraints.photoAt(size) else boxConstraints.countFrom(
            size
        )
    }

    override fun measure(ticker: FrameTicker, constraints: Long): Long {
        // Width is measured at the incoming max height and clamped to at least 0. It is then used
        // as both min and max width, with height left open from 0 to Int.MAX_VALUE, so a measured
        // width of 120 gives a fixed width of 120.
        val size: Int = (
                if ((intrinsicSize == RangeBound.Min))
                    ticker.minIntrinsicWidth(ConstraintValues.maxHeight(constraints))
                else
                    ticker.maxIntrinsicWidth(ConstraintValues.maxHeight(constraints))
                ).coerceAtLeast(0)
        if (size < 0) {
            MeasurePreconditions.throwIllegalArgument("width must be >= 0")
        }

        return ConstraintsFactory.create(size, size, 0, Int.MAX_VALUE)
    }

    /**
     * Returns the enforceMinimum field as the caller set it; this class never changes it.
     */
    override fun isEnforceMinimum(): Boolean {
        return enforceMinimum
    }

    override fun minIntrinsicHeight(measurable: IntrinsicScope, boxConstraints: PhotoIndexer, size: Int): Int {
        return if ((intrinsicSize == RangeBound.Min)) boxConstraints.photoAt(size) else boxConstraints.countFrom(
            size
        )
    }

}
