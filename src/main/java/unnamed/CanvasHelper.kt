/*
 * Forwards Canvas calls that exist only from API 29, passing each argument unchanged to the Canvas
 * method of the same name. Because the object is marked @RequiresApi(Q), lint makes every caller
 * check Build.VERSION.SDK_INT first.
 */
package unnamed

import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.RenderNode
import android.graphics.text.MeasuredText
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.Q)
internal object CanvasHelper {
    /**
     * enableZ and disableZ bracket the draws that should honour elevation and Z order, since Z
     * support starts disabled on a canvas.
     */
    fun disableZ(canvas: Canvas) {
        canvas.disableZ()
    }

    fun drawColor(canvas: Canvas, color: Int, mode: BlendMode) {
        canvas.drawColor(color, mode)
    }

    /**
     * The Long overload takes a packed color that can carry a color space, unlike the Int ARGB
     * overload.
     */
    fun drawColor(canvas: Canvas, color: Long) {
        canvas.drawColor(color)
    }

    fun drawColor(canvas: Canvas, color: Long, mode: BlendMode) {
        canvas.drawColor(color, mode)
    }

    fun drawDoubleRoundRect(
        canvas: Canvas,
        outer: RectF,
        outerRx: Float,
        outerRy: Float,
        inner: RectF,
        innerRx: Float,
        innerRy: Float,
        paint: Paint
    ) {
        canvas.drawDoubleRoundRect(outer, outerRx, outerRy, inner, innerRx, innerRy, paint)
    }

    /**
     * Each radii array holds eight values, an x and a y radius for each of the four corners.
     */
    fun drawDoubleRoundRect(
        canvas: Canvas,
        outer: RectF,
        outerRadii: FloatArray,
        inner: RectF,
        innerRadii: FloatArray,
        paint: Paint
    ) {
        canvas.drawDoubleRoundRect(outer, outerRadii, inner, innerRadii, paint)
    }

    fun drawRenderNode(canvas: Canvas, renderNode: RenderNode) {
        canvas.drawRenderNode(renderNode)
    }

    /**
     * Only start..end is drawn; contextStart..contextEnd must enclose it and is used for shaping,
     * and isRtl sets the run direction.
     */
    fun drawTextRun(
        canvas: Canvas,
        text: MeasuredText,
        start: Int,
        end: Int,
        contextStart: Int,
        contextEnd: Int,
        x: Float,
        y: Float,
        isRtl: Boolean,
        paint: Paint
    ) {
        canvas.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint)
    }

    fun enableZ(canvas: Canvas) {
        canvas.enableZ()
    }
}
