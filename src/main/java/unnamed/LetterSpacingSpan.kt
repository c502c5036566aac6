/*
 * Sets a fixed letter spacing on the paint for both drawing and measuring, so measured width
 * matches drawn text.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class LetterSpacingSpan(
    val letterSpacing: Float
) : MetricAffectingSpan() {
    
    override fun updateDrawState(tp: TextPaint) {
        tp.letterSpacing = this.letterSpacing
    }

    override fun updateMeasureState(tp: TextPaint) {
        tp.letterSpacing = this.letterSpacing
    }
}
