/*
 * Merges two Intrinsic sources by answering each width query with the larger of their two results,
 * with and without a layout direction. Equality and hashing depend on order, so a union of a and b
 * is not equal to a union of b and a.
 */
package unnamed

class IntrinsicUnion(
    val first: Intrinsic,
    val second: Intrinsic,
) : Intrinsic {
    /**
     * For example, minimum widths of 40 and 60 give 60. The combined minimum is the stricter of
     * the two.
     */
    override fun minWidth(density: ScreenDensity): Int =
        maxOf(first.minWidth(density), second.minWidth(density))

    override fun minWidth(
        density: ScreenDensity,
        layoutDirection: LayoutDirectionType
    ): Int =
        maxOf(first.minWidth(density, layoutDirection), second.minWidth(density, layoutDirection))

    override fun maxWidth(density: ScreenDensity): Int =
        maxOf(first.maxWidth(density), second.maxWidth(density))

    override fun maxWidth(
        density: ScreenDensity,
        layoutDirection: LayoutDirectionType
    ): Int =
        maxOf(first.maxWidth(density, layoutDirection), second.maxWidth(density, layoutDirection))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntrinsicUnion) return false
        return other.first == first && other.second == second
    }

    /**
     * Weighting second by 31 makes swapped operands usually hash differently, which matches the
     * order-sensitive equals.
     */
    override fun hashCode(): Int = first.hashCode() + second.hashCode() * 31

    override fun toString(): String = "($first \u222a $second)"
}
