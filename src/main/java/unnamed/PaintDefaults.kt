/*
 * Shares one Paint with antialiasing and bitmap filtering enabled, for callers to reuse.
 */
package unnamed

import android.graphics.Paint

object PaintDefaults {
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
}
