/*
 * Gradient brush that is given the draw size when its shader is made, with equality and hashing
 * based on its values, so brushes built from equal arguments compare and hash alike.
 */
package unnamed

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode

/**
 * Brush drawing a clamped linear gradient. A start or end coordinate that is positive infinity
 * resolves to the width or height of the size being drawn.
 */
class LinearGradientBrush(
    val colors: List<Color>,
    val stops: List<Float>?,
    val start: Offset,
    val end: Offset
) : ShaderBrush() {

    /**
     * Example: start (0, 0) and end (+∞, 0) on a 200×50 size give a gradient from (0, 0) to (200,
     * 0) across the full width; only positive infinity is replaced.
     */
    override fun createShader(size: Size): Shader {
        val startX = if (start.x == Float.POSITIVE_INFINITY) size.width else start.x
        val startY = if (start.y == Float.POSITIVE_INFINITY) size.height else start.y
        val endX = if (end.x == Float.POSITIVE_INFINITY) size.width else end.x
        val endY = if (end.y == Float.POSITIVE_INFINITY) size.height else end.y
        // With null stops the library spreads the colours evenly; when stops are given, their
        // count must match the colours.
        return LinearGradientShader(
            from = Offset(startX, startY),
            to = Offset(endX, endY),
            colors = colors,
            colorStops = stops,
            tileMode = TileMode.Clamp
        )
    }

    /**
     * The tile mode is always Clamp, so only the four constructor values are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinearGradientBrush) return false
        if (colors != other.colors) return false
        if (stops != other.stops) return false
        if (start != other.start) return false
        if (end != other.end) return false
        return true
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + (stops?.hashCode() ?: 0)
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        // Mixing in the fixed Clamp hash adds the same amount for every brush, so equal brushes
        // still hash equally.
        result = 31 * result + TileMode.Clamp.hashCode()
        return result
    }

    override fun toString(): String {
        // A coordinate that is infinite or NaN drops the whole start or end from the text.
        val startValue = if (start.x.isFinite() && start.y.isFinite()) "start=$start, " else ""
        val endValue = if (end.x.isFinite() && end.y.isFinite()) "end=$end, " else ""
        return "LinearGradient(colors=$colors, stops=$stops, $startValue${endValue}tileMode=Clamp)"
    }
}
