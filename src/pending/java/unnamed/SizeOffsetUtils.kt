/*
 * Builds a new constraint value from resolved constraints, where the middle bound comes from the
 * offset clamped into a range taken from those constraints.
 */
package unnamed

object SizeOffsetUtils {
    fun computeSizeOffset(
        resolvedConstraints: Long,
        constrainAxis: Boolean,
        scaleMode: Int,
        offset: Float,
    ): Long {
        // The Constraints.h limit applies only when Constraints.d holds and either constrainAxis
        // is set or scaleMode is 2, 4 or 5. Every other case uses Int.MAX_VALUE as the limit.
        val maximumAxis = if ((constrainAxis ||
                    scaleMode == 2 ||
                    scaleMode == 4 ||
                    scaleMode == 5) &&
            Constraints.d(resolvedConstraints)
        ) {
            Constraints.h(resolvedConstraints)
        } else {
            Int.MAX_VALUE
        }

        return Constraints.b(
            0,
            if (Constraints.j(resolvedConstraints) != maximumAxis) {
                // Otherwise the converted offset is pinned between Constraints.j and the limit.
                MathUtil.clamp(
                    FloatToIntConverter.convert(offset),
                    Constraints.j(resolvedConstraints),
                    maximumAxis,
                )
            } else {
                maximumAxis
            },
            0,
            Constraints.g(resolvedConstraints)
        )
    }
}
