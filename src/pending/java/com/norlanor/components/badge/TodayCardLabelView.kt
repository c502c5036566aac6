/*
 * Turns a label type string into a colored tag. Each recognized string picks a text resource, a
 * text color and colors from the current theme, and any other string hides the view. The branches
 * compare against the badge strings of the nested LabelType enum.
 */
package com.norlanor.components.badge

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.DorvaLia.R
import unnamed.ColorCompat
import unnamed.ColorTheme
import unnamed.ViewColors

class TodayCardLabelView(
    context: Context, set: AttributeSet?
) : AppCompatTextView(context, set, 0) {

    fun setLabel(labelType: String) {
        // Matching is exact string equality, so a difference in case or spacing falls through to
        // the hidden case.
        if (labelType == LabelType.NEW.badge) {
            visibility = VISIBLE
            text = resources.getString(R.string.marker_tag_new)
            setTextColor(ColorTheme.current().newTextColor)
            // Theme colors are read at call time, so a theme switch shows only after setLabel runs
            // again.
            ViewColors.setColors(this, ColorTheme.current().newBackground, ColorTheme.current().newBackground)
        } else if (labelType == LabelType.BEST.badge) {
            visibility = VISIBLE
            text = resources.getString(R.string.marker_tag_hot)
            setTextColor(ColorTheme.current().bestTextColor)
            ViewColors.setColors(this, ColorTheme.current().bestBackground, ColorTheme.current().bestBackground)
        } else if (labelType == LabelType.HOT.badge) {
            visibility = VISIBLE
            text = resources.getString(R.string.marker_tag_picks)
            setTextColor(ColorTheme.current().hotTextColor)
            ViewColors.setColors(this, ColorTheme.current().hotBackground, ColorTheme.current().hotBackground)
        } else if (labelType == LabelType.FREE.badge) {
            visibility = VISIBLE
            text = resources.getString(R.string.marker_tag_free)
            setTextColor(ColorTheme.current().freeTextColor)
            ViewColors.setColors(this, ColorTheme.current().freeBackground, ColorTheme.current().freeBackground)
        } else if (labelType == LabelType.EXPIRED.badge) {
            visibility = VISIBLE
            text = resources.getString(R.string.marker_tag_wait)
            setTextColor(ColorTheme.current().expiredTextColor)
            ViewColors.setColors(this, ColorTheme.current().expiredBackground, ColorTheme.current().expiredBackground)
        } else if (labelType == LabelType.SEASONAL.badge) {
            visibility = VISIBLE
            text = resources.getString(R.string.marker_tag_seasonal)
            setTextColor(ColorTheme.current().seasonalTextColor)
            // Only this branch passes a different third color, taken from the mint resource rather
            // than the theme.
            ViewColors.setColors(
                this,
                ColorTheme.current().seasonalBackground,
                ColorCompat.getColor(context, R.color.mint)
            )
        } else if (labelType == LabelType.NEW_BORDER.badge) {
            // Reuses the new tag text and the seasonal text color, with one fixed color given for
            // both arguments.
            visibility = VISIBLE
            text = resources.getString(R.string.marker_tag_new)
            setTextColor(ColorTheme.current().seasonalTextColor)
            val parseColor = Color.parseColor("#55F1EF")
            ViewColors.setColors(
                this,
                parseColor,
                parseColor
            )
        } else {
            // "none", the string for NONE, has no branch and lands here too. The raw string still
            // becomes the text while the view is hidden.
            visibility = GONE
            text = labelType
        }
    }

    /**
     * Each badge string is the value setLabel compares its input against, so renaming one changes
     * which inputs match.
     */
    enum class LabelType(val badge: String) {
        NONE("none"),
        NEW("new"),
        BEST("best"),
        HOT("hot"),
        FREE("free"),
        EXPIRED("expired"),
        SEASONAL("seasonal"),
        NEW_BORDER("new_border"),
    }
}
