/*
 * Applies rotations, scales, translations and clips directly to a DrawContext's canvas, and can
 * shrink the context's reported size. Every call changes the shared canvas in place and none of
 * these methods restores it, so transforms pile up in call order. The size property reads the
 * context live, so it reflects any inset rect() has applied.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawContext

class DrawScopeTransform(val drawContext: DrawContext) {

    //pivot_x, pivot_y
    fun rotateAt(pivot: Offset, angle: Float) {
        // Moving the origin to the pivot, rotating, then moving back makes the rotation turn
        // around the pivot rather than the canvas origin.
        val canvas = drawContext.canvas
        val pivotX = pivot.x
        val pivotY = pivot.y
        canvas.translate(pivotX,pivotY)
        canvas.rotate(angle)
        canvas.translate(-pivotX,-pivotY)
    }

    fun scaleAt(scaleX: Float, scaleY: Float, pivot: Offset) {
        // Same translate–transform–translate pattern as rotateAt: scaling 2x around pivot (10, 10)
        // leaves that point fixed while (20, 10) moves to (30, 10).
        val canvas = drawContext.canvas
        val pivotX = pivot.x
        val pivotY = pivot.y

        canvas.translate(pivotX,pivotY)
        canvas.scale(scaleX,scaleY)
        canvas.translate(-pivotX,-pivotY)
    }

    fun translate(left: Float, top: Float) = drawContext.canvas.translate(left, top)

    fun clipRect(
        left: Float = 0.0f,
        top: Float = 0.0f,
        right: Float = size.width,
        bottom: Float = size.height,
        clipOp: ClipOp = ClipOp.Intersect
    ) {
        // The default bounds come from the current size, so with no arguments this clips to the
        // whole current drawing area.
        drawContext.canvas.clipRect(left, top, right, bottom, clipOp)
    }

    fun clipPath(path: Path) = drawContext.canvas.clipPath(path)

    val size: Size
        get() = drawContext.size

    fun rect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ) {
        // right and bottom are insets from the far edges, not coordinates: on a 100x80 area, left
        // 10, top 5, right 5, bottom 5 gives a 85x70 area whose origin moves to (10, 5).
        val canvas = drawContext.canvas
        val newSize = Size(
            width = size.width - (left + right),
            height = size.height - (top + bottom)
        )
        // Insets larger than the area would leave a negative width or height, so they are rejected
        // with an exception.
        if (!(newSize.width >= 0.0f && newSize.height >= 0.0f)) {
            throwIllegalArgument("Width and height must be greater than or equal to zero")
        }

        // The new size is stored before translating, so later size reads and default clipRect
        // bounds use the inset area.
        drawContext.size = newSize

        canvas.translate(left, top)
    }

}
