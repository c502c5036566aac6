/*
 * A corner size given as a percentage of a shape's size and turned into pixels on demand. Equality
 * and hashing depend only on the percent.
 */
package unnamed

private class PercentCornerSize(
    private val percent: Float
) : CornerSize {
    init {
        require(!(percent < 0.0f) && !(percent > 100.0f)) { "The percent should be in the range of [0, 100]" }
    }

    override fun toPx(shapeSize: Long, density: Density): Float {
        // For example, 25 percent with a minDimension of 80 gives 0.25 × 80 = 20 px.
        return ((percent / 100.0f) * shapeSize.minDimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false
        // Float.compareTo is used so that equals agrees with percent.hashCode() on cases such as
        // 0.0 versus -0.0.
        return percent.compareTo(other.percent) == 0
    }

    override fun hashCode(): Int {
        return percent.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = $percent%)"
    }
}
