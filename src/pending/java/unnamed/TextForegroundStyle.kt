/*
 * Describes a text foreground as a color, a brush and an alpha, and merges two styles so that a
 * brush style beats a plain one.
 */
package unnamed

interface TextForegroundStyle {
    val packedColor: Long

    val shader: Brush?

    val alpha: Float

    fun merge(other: TextForegroundStyle): TextForegroundStyle {
        if (other is BrushStyle && this is BrushStyle) {
            val combinedAlpha: Float = other.alpha
            // A NaN alpha on the incoming brush keeps this style's alpha, so an incoming NaN
            // merged with this alpha 0.5 yields 0.5.
            val alpha = if (combinedAlpha.isNaN()) this.alpha else combinedAlpha
            return BrushStyle(other.value, alpha)
        } else if (other is BrushStyle && this !is BrushStyle) {
            return other
        } else if (other !is BrushStyle && this is BrushStyle) {
            return this
        }

        // When neither style is a brush, other wins unless it is Unspecified, in which case the
        // supplier built from this style is invoked.
        return other.orElse(MergedStyleSupplier(this))
    }

    fun orElse(fallback: Function0<out TextForegroundStyle>): TextForegroundStyle {
        return if (this != Unspecified) this else fallback.invoke()
    }

    object Unspecified : TextForegroundStyle {
        override val packedColor: Long
            get() = ColorValue.unspecified
        override val shader: Brush?
            get() = null
        override val alpha: Float
            get() = Float.NaN

    }
}
