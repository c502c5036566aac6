package unnamed

import android.graphics.Paint.CURSOR_AFTER
import android.graphics.Paint.CURSOR_BEFORE
import android.text.TextPaint

class TextRunCursorProvider(
    val text: CharSequence,
    val paint: TextPaint,
) : androidx.compose.ui.text.android.selection.GraphemeClusterSegmentFinder() {
    /**
     * Both lookups span the whole text as left-to-right; next gives the next valid offset, previous the
     * previous.
     */
    override fun next(cursor: Int) = paint.getTextRunCursor(text, 0, text.length, false, cursor, CURSOR_AFTER)

    override fun previous(cursor: Int) = paint.getTextRunCursor(text, 0, text.length, false, cursor, CURSOR_BEFORE)
}
