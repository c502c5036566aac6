/*
 * Draws a shape outline through subclass hooks while caching work between frames. Each draw call
 * first picks a path or corner radius from the outline source, then resolves the colour filter. It
 * reruns applyProperties only when the size, layout direction or density has changed since the
 * last run. Finally it calls drawPainter with the current values on every call.
 */
package unnamed

abstract class BasePainter(
    val outline: OutlineSource
) {
    /**
     * Path and corner radius are rewritten on every draw from the outline, so a non-null path
     * always comes with a zero corner radius.
     */
    var path: Path? = null
    /**
     * Cached tint filter; color holds the tint it was built for, so an unchanged tint reuses it.
     */
    var colorFilter: BlendModeColorFilter? = null
    var color: Color = Color.Unspecified
    var cornerRadius: CornerRadius = CornerRadius.Zero
    /**
     * Size.Unspecified means applyProperties has not run yet, which forces the first draw to call
     * it.
     */
    var size: Size = Size.Unspecified
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    var density: Float = 1.0f

    fun draw(
        alpha: Float,
        blendMode: BlendMode,
        size: Size,
        color: Color,
        colorFilter: ColorFilter?,
        drawScope: DrawScope
    ) {
        when (val source = outline) {
            is OutlineSource.DrawableSource -> {
                path = source.drawable
                cornerRadius = CornerRadius.Zero
            }
            is OutlineSource.PathSource -> {
                val shape = source.shape
                // A uniformly rounded shape is drawn from its corner radius instead of its path.
                if (isUniform(shape)) {
                    path = null
                    cornerRadius = shape.cornerRadius
                } else {
                    path = source.path
                    cornerRadius = CornerRadius.Zero
                }
            }
            is OutlineSource.RectSource -> {
                path = null
                cornerRadius = CornerRadius.Zero
            }
        }

        // An explicit filter wins and leaves the cached tint untouched; Color.Unspecified means no
        // tint at all.
        val filter: ColorFilter? = if (colorFilter != null) {
            colorFilter
        } else if (color != Color.Unspecified) {
            // The tint filter is cached and only rebuilt when the color changes.
            var cached = this.colorFilter
            if (cached == null || this.color != color) {
                cached = BlendModeColorFilter(color, BlendMode.SrcIn)
                this.color = color
                this.colorFilter = cached
            }
            cached
        } else {
            null
        }

        if (this.size == Size.Unspecified ||
            this.size != size ||
            layoutDirection != drawScope.layoutDirection ||
            density != drawScope.density
        ) {
            applyProperties(drawScope, size, cornerRadius, path)
            this.size = size
            layoutDirection = drawScope.layoutDirection
            density = drawScope.density
        }

        drawPainter(drawScope, cornerRadius, path, alpha, filter, blendMode)
    }

    abstract fun applyProperties(drawScope: DrawScope, size: Size, cornerRadius: CornerRadius, path: Path?)

    abstract fun drawPainter(
        drawScope: DrawScope,
        cornerRadius: CornerRadius,
        path: Path?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    )
}
