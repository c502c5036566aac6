package unnamed

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Defines a mapping between SP and DP sizes through tables of matching values.
 */
class FontScaleConverter(
    fromSpValues: FloatArray,
    private val toDpValues: FloatArray,
) :
    SpDpConverter {
    private val fromSpValues: FloatArray

    init {
        // The binary search needs both arrays ascending, since each serves as the knot axis in one
        // direction.
        if (fromSpValues.size != toDpValues.size || fromSpValues.size == 0) {
            ChannelErrors.fail("Array lengths must match and be nonzero")
        }
        this.fromSpValues = fromSpValues
    }

    /**
     * Roles are swapped here, so toDpValues is the searched axis.
     */
    override fun convertDpToSp(dp: Float): Float {
        return PiecewiseLinear.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(sp: Float): Float {
        return PiecewiseLinear.interpolate(sp, fromSpValues, toDpValues)
    }

    /**
     * Contains utility functions for piecewise linear interpolation.
     *
     * A piecewise linear function f(x) is specified with an array x of the x-coordinates of the
     * knots, sorted in ascending order, and an array y of the corresponding y-coordinates. Linear
     * interpolation is used between knots; below the first knot the function interpolates from
     * the origin, and beyond the last knot it follows the line through the origin and that knot.
     */
    object PiecewiseLinear {
        /**
         * Performs piecewise linear interpolation.
         *
         * @param x  value at which to interpolate
         * @param xp coordinates along the x-axis of the linear segments, must be ascending
         * @param fp corresponding values along the y-axis to a particular x coordinate
         * @return the y coordinate of the piecewise linear function f evaluated at x
         */
        fun interpolate(x: Float, xp: FloatArray, fp: FloatArray): Float {
            // Works on the magnitude and reapplies the sign, so f(-x) == -f(x).
            val sign = Math.signum(x)
            val absX = abs(x)
            // The result is only meaningful if xp is sorted ascending.
            var index = Arrays.binarySearch(xp, absX)
            if (index >= 0) {
                // Found the exact value in xp
                return fp[index] * sign
            } else {
                // Didn't find an exact match
                index = -(index + 1) // Insertion point as returned by Arrays.binarySearch
                val x1Index = index - 1 // Index of left edge (lower x value) in interpolated range

                // Already out of range
                if (x1Index >= xp.size - 1) {
                    val xPinf: Float = xp[xp.size - 1]
                    val fPinf: Float = fp[xp.size - 1]

                    // A last knot at 0 would make the slope divide by zero.
                    if (xPinf == 0f) {
                        return 0f
                    }
                    val slope: Float = fPinf / xPinf
                    // Multiplying by the signed x keeps the sign without applying sign again.
                    return slope * x
                } else {
                    val x2: Float
                    val x1: Float
                    val y2: Float
                    val y1: Float
                    // Below the first knot, interpolate from the origin: first knot (8, 12) and x
                    // = 4 give 6.
                    if (x1Index == -1) {
                        x1 = 0f
                        y1 = 0f

                        x2 = xp[0]
                        y2 = fp[0]
                    } else {
                        x1 = xp[x1Index]
                        y1 = fp[x1Index]

                        x2 = xp[index]
                        y2 = fp[index]
                    }

                    val offset = absX - x1
                    val range = x2 - x1

                    // Equal knots would divide by zero; the clamp keeps the result inside the
                    // segment. Knots (10, 15), (20, 30) and x = 12 give 18.
                    val ratio = if (x1 == x2) 0.0f else offset / range
                    val interpolatedAbs =
                        y1 + max(0f, min(1f, ratio)) * (y2 - y1)

                    return interpolatedAbs * sign
                }
            }
        }
    }

    /**
     * Equality compares array contents, not identity, matching the content-based hashCode.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || o !is FontScaleConverter) {
            return false
        }
        val that: FontScaleConverter = o
        return (fromSpValues.contentEquals(that.fromSpValues) && toDpValues.contentEquals(
            that.toDpValues
        ))
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        val fromSpStr: String = fromSpValues.contentToString()
        val toDpStr: String = toDpValues.contentToString()
        return "FontScaleConverter{" +
                "fromSpValues=" + fromSpStr +
                ", toDpValues=" + toDpStr +
                '}'
    }
}
