package unnamed

/**
 * Base class of brushes applied to a paint with an alpha and a packed size.
 * The companion builds gradient brushes from colors and (stop, color) pairs.
 */
sealed class Brush {

    abstract fun applyTo(alpha: Float, size: Long, paint: PaintHolder)

    companion object GradientFactory {
        /**
         * Creates a [SweepGradientBrush] from (stop, color) pairs.
         */
        fun toColorStops(vararg colorStops: Pair2<Float, ColorValue>): SweepGradientBrush {
            // Each color is rewrapped from its value. Stops keep their pair order and are neither
            // sorted nor checked. The two lists always have equal sizes.
            var colors = ArrayList<ColorValue>(colorStops.size).apply {
                colorStops.forEach { add(ColorValue(it.second.value)) }
            }
            var stops = ArrayList<Float>(colorStops.size).apply {
                colorStops.forEach { add(it.first) }
            }

            return SweepGradientBrush(colors, stops)
        }

        /**
         * Creates a gradient from (0, 0) towards (0, +infinity) without explicit stops.
         */
        fun linearGradient(colors: List<ColorValue>): LinearGradientBrush {
            // Points are packed as (x bits << 32) | y bits.
            val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            val end = (0.0f.toRawBits().toLong() shl 32) or
                (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
            // Null stops leave the colors without explicit stop positions.
            return LinearGradientBrush(colors, null, start, end)
        }

        /**
         * Creates a gradient from (0, 0) towards (0, +infinity) with the given (stop, color) pairs.
         */
        fun linearGradientWithStops(vararg colorStops: Pair2<Float, ColorValue>): LinearGradientBrush {
            // These are the same packed points as in linearGradient: x = 0 at both ends, and y
            // runs from 0 to +infinity.
            val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            val end = (0.0f.toRawBits().toLong() shl 32) or
                (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
            val colors = ArrayList<ColorValue>(colorStops.size).apply {
                colorStops.forEach { add(ColorValue(it.second.value)) }
            }
            val stops = ArrayList<Float>(colorStops.size).apply {
                colorStops.forEach { add(it.first) }
            }
            return LinearGradientBrush(colors, stops, start, end)
        }
    }
}
