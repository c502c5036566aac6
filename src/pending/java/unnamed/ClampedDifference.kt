/*
 * Subtracts one ValueHolder5's intrinsic sizes from another's, for the min and max widths and
 * heights alike, and never reports less than zero. Equality, hashing and toString all use both
 * operands in order, so swapping them gives a different value.
 */
package unnamed

class ClampedDifference(
    val minuend: ValueHolder5,
    val subtrahend: ValueHolder5,
) : ValueHolder5 {
    /**
     * The result is floored at zero: a minuend of 30 and a subtrahend of 50 give -20, which
     * becomes 0.
     */
    override fun minIntrinsicWidth(density: Density): Int =
        (minuend.minIntrinsicWidth(density) - subtrahend.minIntrinsicWidth(density))
            .coerceAtLeast(0)

    override fun minIntrinsicHeight(density: Density, layoutDirection: LayoutDirection): Int =
        (
            minuend.minIntrinsicHeight(density, layoutDirection) -
                subtrahend.minIntrinsicHeight(
                    density,
                    layoutDirection,
                )
            )
            .coerceAtLeast(0)

    override fun maxIntrinsicWidth(density: Density): Int =
        (minuend.maxIntrinsicWidth(density) - subtrahend.maxIntrinsicWidth(density))
            .coerceAtLeast(0)

    override fun maxIntrinsicHeight(density: Density, layoutDirection: LayoutDirection): Int =
        (
            minuend.maxIntrinsicHeight(density, layoutDirection) -
                subtrahend.maxIntrinsicHeight(
                    density,
                    layoutDirection,
                )
            )
            .coerceAtLeast(0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ClampedDifference) return false

        return other.minuend == minuend && other.subtrahend == subtrahend
    }

    /**
     * The hash combines both operands in order, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = 31 * minuend.hashCode() + subtrahend.hashCode()

    override fun toString(): String = "($minuend - $subtrahend)"
}
