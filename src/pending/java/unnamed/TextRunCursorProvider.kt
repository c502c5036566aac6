package unnamed

import android.graphics.Paint.CURSOR_AFTER
import android.graphics.Paint.CURSOR_BEFORE
import android.text.TextPaint

class TextRunCursorProvider(
    val text: CharSequence,
    val paint: TextPaint,
) : itf(0) {
    /**
     * Both lookups span the whole text as left-to-right; H gives the next valid offset, T the
     * previous.
     */
    override fun H(cursor: Int) = paint.getTextRunCursor(text, 0, text.length, false, cursor, CURSOR_AFTER)

    override fun T(cursor: Int) = paint.getTextRunCursor(text, 0, text.length, false, cursor, CURSOR_BEFORE)
}
