/*
 * Holds a ripple color fixed at ColorValues.UNSPECIFIED. It compares colors with ColorValues.equal
 * and prints them with ColorValues.describe.
 */
package unnamed

/**
 * Parameters to configure ripples
 */
class RippleConfiguration {
    /** Ripple color */
    val color: Long = ColorValues.UNSPECIFIED

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleConfiguration) return false

        if (!ColorValues.equal(color, other.color)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        // The hash is the color hash times 31; for example, a hash of 2 gives 62.
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "RippleConfiguration(color=${ColorValues.describe(color)}, " +
            "rippleAlpha=null)"
    }
}
