/*
 * Draws a host view stretched to the draw area; its intrinsic size is the view's pixel size, NaN
 * on any axis where that is zero or less.
 */
package unnamed

class GlesSurfaceViewPainter(
    private val view: CanvasHostView
) : Painter() {
    override val intrinsicSize: Size
        get() = Size(
            if (view.width > 0) view.width.toFloat() else Float.NaN,
            if (view.height > 0) view.height.toFloat() else Float.NaN
        )

    override fun DrawScope.onDraw() {
        // E.g. 200 px width in a 400 px area gives ratio 2; zero width keeps 1.
        val widthScaleRatio = if (view.width > 0)
            size.width / view.width
        else
            1f
        val heightScaleRatio = if (view.height > 0)
            size.height / view.height
        else
            1f
        val ctx = drawContext
        ctx.canvas.save()
        try {
            // Scale from the top-left corner so the view fills the draw area.
            ctx.transform.scale(widthScaleRatio, heightScaleRatio, Offset.Zero)
            view.drawTo(drawContext.canvas.nativeCanvas)
        } finally {
            ctx.canvas.restore()
        }
    }
}
