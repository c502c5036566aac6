/*
 * Styles a stretch of text as a link: a click goes straight to the listener, and drawing uses the
 * given color with no underline, plus the bold font resource when isDoBold is set.
 */
package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat

import com.DorvaLia.R
import com.norlanor.Global

public class BoldColorClickableSpan(private val listener: View.OnClickListener, private val color: Int, private val isDoBold: Boolean) : ClickableSpan() {
    override fun onClick(widget: View) {
        listener.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = color
        if (isDoBold) {
            // The font is loaded through the application context on each draw-state update, so the
            // span needs no view context.
            ds.typeface = ResourcesCompat.getFont(Global.instance, R.font.pretendard_bold)
        }
    }
}
