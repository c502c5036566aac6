/*
 * Converts a fixed pixel letter spacing into the em-based value TextPaint expects, for both
 * measuring and drawing.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class AbsoluteLetterSpacingSpan(val letterSpacing: Float) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) = apply(tp)

    override fun updateMeasureState(tp: TextPaint) = apply(tp)

    private fun apply(tp: TextPaint) {
        val textSizePx = tp.textSize * tp.textScaleX
        // A zero effective size would divide by zero.
        if (textSizePx == 0f) return

        tp.letterSpacing = letterSpacing / textSizePx
    }
}
