package unnamed

/**
 * Groups a bitmap, canvas, draw scope and border path as mutable fields that start null.
 */
data class BorderCache(
    var imageBitmap: ShaderSourceBitmap? = null,
    var canvas: Canvas? = null,
    var canvasDrawScope: CanvasDrawScope? = null,
    var borderPath: Path? = null
)
