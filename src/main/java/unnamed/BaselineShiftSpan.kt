/*
 * Shifts the text baseline by the paint's ascent times factor, rounded up, both when measuring and
 * when drawing, so layout matches rendering.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.ceil

/**
 * baseline shift span
 */
class BaselineShiftSpan(
    val factor: Float
) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.baselineShift += ceil(paint.ascent() * factor).toInt()
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.baselineShift += ceil(paint.ascent() * factor).toInt()
    }
}
