/*
 * Applies one fixed font feature settings string to the text paint both when drawing and when
 * measuring, so layout and rendering use the same glyph features.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontFeatureSpan(
        val featureSettings: String,
): MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) {
        tp.fontFeatureSettings = featureSettings
    }

    override fun updateMeasureState(tp: TextPaint) {
        tp.fontFeatureSettings = featureSettings
    }
}
