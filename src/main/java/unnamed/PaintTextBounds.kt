/*
 * Measures the bounds of text's start-to-end range into bounds through getTextBounds.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Rect

fun Paint.getTextBounds(
    text: CharSequence,
    start: Int,
    end: Int,
    bounds: Rect
) {
    getTextBounds(text, start, end, bounds)
}
