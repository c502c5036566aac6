/*
 * Returns the android.graphics.Paint held by a PaintHolder, failing through ErrorHelper.fail when
 * the receiver is not a PaintHolder.
 */
package unnamed

import android.graphics.Paint

fun PaintHolder.asNativePaint(): Paint {
    if (this !is PaintHolder) {
        ErrorHelper.fail(
            "Extracting native reference is only supported from androidx.compose.ui.graphics." +
                    "AndroidPaint instances but received ${this::class.qualifiedName}"
        )
    }
    return this.paint
}
