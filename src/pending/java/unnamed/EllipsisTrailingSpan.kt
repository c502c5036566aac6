package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * A span that draws nothing, but shifts the canvas on the last line of the layout
 * when that line is ellipsized.
 */
class EllipsisTrailingSpan() : LeadingMarginSpan {
    /**
     * The span reserves no margin and only shifts the drawing.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Without a layout or a paint nothing can be measured, so there is no shift.
        if (layout == null || p == null) {
            return
        }

        val line = layout.getLineForOffset(start)
        if (line != layout.lineCount - 1) { // 0 -indexed
            return // only ellipsize on last line
        }

        val s = cache
        // The canvas moves right only when the last line is ellipsized, by the lead plus the width
        // from EllipsisMetrics. A total of zero means no shift.
        if (layout.getEllipsisCount(line) > 0) {
            val textLead = EllipsisMetrics.lead(layout, line, p) + EllipsisMetrics.width(layout, line, p)
            if (textLead == 0f) {
                return
            }
            c.translate(textLead, 0f)
        }
    }
}
