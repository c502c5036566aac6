/*
 * Card label that turns a label type string into a visible, themed tag. setLabel compares the
 * string with each LabelKind's badge value. On a match, it shows the view with that kind's string
 * resource, and text and background colours from ThemeColors.current(). Strings that do not match,
 * including "none", hide the view.
 */
package com.DorvaLia.ui.components.badge

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.DorvaLia.R
import extensions.applyColors
import unnamed.ThemeColors

class TodayCardLabelView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null
): AppCompatTextView(context, attributeSet, 0) {
    /**
     * Only the badge strings are used, as the lowercase keys that setLabel matches. Matching is
     * case-sensitive, so "New" goes to the hidden branch.
     */
    enum class LabelKind(val badge: String) {
        NONE("none"),
        NEW("new"),
        BEST("best"),
        HOT("hot"),
        FREE("free"),
        EXPIRED("expired")
    }

    fun setLabel(labelType: String) {
        when (labelType) {
            // Each branch passes the same background colour as both colour arguments to
            // applyColors.
            LabelKind.NEW.badge -> {
                visibility = View.VISIBLE
                text = context.getString(R.string.marker_tag_new)
                setTextColor(ThemeColors.current().newTagTextColor)
                applyColors(this,
                    ThemeColors.current().newTagBackgroundColor,
                    ThemeColors.current().newTagBackgroundColor)
            }
            // The resource names differ from the kind names: BEST shows marker_tag_hot, HOT shows
            // marker_tag_picks and EXPIRED shows marker_tag_wait.
            LabelKind.BEST.badge -> {
                visibility = View.VISIBLE
                text = context.getString(R.string.marker_tag_hot)
                setTextColor(ThemeColors.current().bestTagTextColor)
                applyColors(this,
                    ThemeColors.current().bestTagBackgroundColor,
                    ThemeColors.current().bestTagBackgroundColor)
            }
            LabelKind.HOT.badge -> {
                visibility = View.VISIBLE
                text = context.getString(R.string.marker_tag_picks)
                setTextColor(ThemeColors.current().hotTagTextColor)
                applyColors(this,
                    ThemeColors.current().hotTagBackgroundColor,
                    ThemeColors.current().hotTagBackgroundColor)
            }
            LabelKind.FREE.badge -> {
                visibility = View.VISIBLE
                text = context.getString(R.string.marker_tag_free)
                setTextColor(ThemeColors.current().freeTagTextColor)
                applyColors(this,
                    ThemeColors.current().freeTagBackgroundColor,
                    ThemeColors.current().freeTagBackgroundColor)
            }
            LabelKind.EXPIRED.badge -> {
                visibility = View.VISIBLE
                text = context.getString(R.string.marker_tag_wait)
                setTextColor(ThemeColors.current().expiredTagTextColor)
                applyColors(this,
                    ThemeColors.current().expiredTagBackgroundColor,
                    ThemeColors.current().expiredTagBackgroundColor)
            }
            else -> {
                // GONE takes the view out of the layout, and the raw type string is still stored
                // as its text.
                visibility = View.GONE
                text = labelType
            }
        }
    }
}
