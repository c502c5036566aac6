/*
 * A clickable text span that passes clicks to a View.OnClickListener. It draws its text in a fixed
 * colour with no underline and switches to a bold font when bold is set.
 */
package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat

import com.DorvaLia.R
import com.norlanor.Global

class LinkSpan(
    val listener: View.OnClickListener,
    val color: Int,
    val bold: Boolean
): ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = color
        if (bold) {
            // The font is loaded through the Global.instance context each time the draw state is
            // updated.
            ds.typeface = ResourcesCompat.getFont(Global.instance, R.font.pretendard_bold)
        }
    }

    override fun onClick(widget: View) {
        listener.onClick(widget)
    }
}
