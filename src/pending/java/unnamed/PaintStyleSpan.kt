/*
 * Draws the spanned text either filled or stroked according to a PaintStyle; as an
 * UpdateAppearance span it changes only drawing, not text measurement.
 */
package unnamed

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class PaintStyleSpan(val style: PaintStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        paint ?: return
        when {
            // EmptyObject selects plain fill; any other non-stroke style throws.
            style == EmptyObject -> {
                paint.style = Paint.Style.FILL
            }
            style is StrokeStyle -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.width
                paint.strokeMiter = style.miter
                // Join and cap codes 0, 1 and 2 map in the listed order; any other code, such as
                // 5, falls back to MITER or BUTT.
                paint.strokeJoin = when (style.join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                paint.strokeCap = when (style.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                paint.pathEffect = null

            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
