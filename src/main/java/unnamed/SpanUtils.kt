/*
 * Helpers that style parts of a Spannable: a colour or typeface over a start and length range,
 * skipped without error when the range runs past the text, and a clickable, accent-coloured bold
 * span on the first match of a substring.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.DorvaLia.api.models.CustomTypefaceSpan

fun applyForegroundColor(spannableString: SpannableString, targetStart: Int, targetLength: Int, hexColor: String) {
    // Example: text of length 10 with start 8 and length 3 ends at 11, so no span is set.
    // Color.parseColor throws on a string it cannot parse.
    if (targetStart < 0 || targetStart + targetLength > spannableString.length) return
    spannableString.setSpan(ForegroundColorSpan(Color.parseColor(hexColor)), targetStart, targetStart + targetLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun applyTypeface(spannableString: SpannableString, targetStart: Int, targetLength: Int, customTypeface: Typeface) {
    if (targetStart < 0 || targetStart + targetLength > spannableString.length) return
    // EXCLUSIVE_INCLUSIVE lets text typed at the end of the range take this typeface, unlike the
    // colour span above.
    spannableString.setSpan(CustomTypefaceSpan(customTypeface), targetStart, targetStart + targetLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
}

fun makeClickable(spannable: Spannable, targetText: String, clickAction: () -> Unit) {
    // Only the first occurrence is made clickable, and a missing target leaves the text unchanged.
    val targetStart = spannable.toString().indexOf(targetText)
    if (targetStart < 0) return
    val targetEnd = targetStart + targetText.length
    spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) { clickAction() }
                // The colour is read from the current theme each time the span is drawn.
                override fun updateDrawState(ds: TextPaint) { ds.color = ColorTheme.current().accent; ds.isFakeBoldText = true }
            },
            targetStart,
            targetEnd,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
}
