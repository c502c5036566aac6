/*
 * Creates a shader on demand for each packed size: it resolves the center, checks the colors
 * against the stops, and converts both lists to arrays before building an Android SweepGradient.
 * The center field is always initialized to the unspecified pattern, so the shader center comes
 * from sizeCenter of the requested size. equals, hashCode and toString all read the same three
 * fields: center, colors and stops.
 */
package unnamed

import android.graphics.Shader
import android.graphics.SweepGradient

/**
 * Sweep gradient brush whose center is left unspecified, so the middle of the drawn size is used.
 */
class SweepGradientBrush(
    @JvmField val colors: ArrayList<*>,
    @JvmField val stops: ArrayList<*>?
) : ShaderBrushBase() {
    // Packed offset bits of an unspecified (NaN, NaN) center.
    @JvmField
    val center: Long = 9205357640488583168L

    override fun createShader(size: Long): Shader {
        val center = this.center
        val resolvedCenter: Long
        // The mask clears the sign bit of each 32-bit half, so the test matches the unspecified
        // pattern whatever the signs are.
        if ((0x7fffffff7fffffffL and center) == 9205357640488583168L) {
            resolvedCenter = sizeCenter(size)
        } else {
            // An infinite coordinate stands for the matching size dimension.
            val xBits = (center shr 32).toInt()
            val centerX = Float.fromBits(
                if (Float.fromBits(xBits) == Float.POSITIVE_INFINITY) (size shr 32).toInt() else xBits
            )
            val yBits = (center and 0xffffffffL).toInt()
            val centerY = if (Float.fromBits(yBits) == Float.POSITIVE_INFINITY)
                Float.fromBits((size and 0xffffffffL).toInt()) else Float.fromBits(yBits)
            val xPart = centerX.toRawBits().toLong()
            resolvedCenter = (centerY.toRawBits().toLong() and 0xffffffffL) or (xPart shl 32)
        }
        val colors = this.colors
        val stops = this.stops
        checkColorStops(colors, stops)
        // The same count is passed to both array conversions, so the colors and the stops are
        // converted with the same number.
        val transparentCount = transparentColorCount(colors)
        return SweepGradient(
            Float.fromBits((resolvedCenter shr 32).toInt()),
            Float.fromBits((resolvedCenter and 0xffffffffL).toInt()),
            colorArray(transparentCount, colors),
            stopArray(transparentCount, stops, colors)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is SweepGradientBrush) {
                // The lists compare element by element through equals, and null stops equal only
                // null stops.
                if (offsetEquals(center, other.center) && colors == other.colors && stops == other.stops) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * Combines as (center hash times 31 plus colors hash) times 31 plus stops hash, using 0 when
     * stops is null.
     */
    override fun hashCode(): Int {
        val centerHash = center.hashCode() * 31
        val colorsHash = (colors.hashCode() + centerHash) * 31
        val stops = this.stops
        return colorsHash + (stops?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val center = this.center
        // The center part is left out of the text whenever the center matches the unspecified
        // pattern.
        val centerString = if ((0x7fffffff7fffffffL and center) != 9205357640488583168L)
            "center=" + offsetToString(center) + ", " else ""
        return "SweepGradient(" +
            "${centerString}colors=$colors, stops=$stops)"
    }
}
