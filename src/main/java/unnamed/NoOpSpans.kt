/*
 * Provides one shared CharacterStyle whose updateDrawState leaves the TextPaint unchanged.
 */
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle

object NoOpSpans {
    val noOpCharacterStyle = object : CharacterStyle() {
        override fun updateDrawState(tp: TextPaint?) {
            // No-op
        }
    }
}
