/*
 * Sets a badge's two views from its data: it hides both when the badge isn't visible, shows only
 * the badge view for type "new", or shows only the label with its text and optional parsed colors
 * for "label".
 */
package unnamed

import android.graphics.Color
import android.view.View
import com.norlanor.components.RoundTextView
import com.norlanor.components.badge.BadgeView
import com.norlanor.dorvalia.data.entity.user.Badge

object BadgeBinder {
    fun bind(badge: Badge, badgeView: BadgeView, badgeLabelView: RoundTextView) {
        if (!badge.visible) {
            badgeLabelView.visibility = View.GONE
            badgeView.visibility = View.GONE
            return
        }

        // Any other type has no branch, so both views keep whatever visibility an earlier bind
        // left them with.
        when(badge.type) {
            "new" -> {
                badgeLabelView.visibility = View.GONE
                badgeView.visibility = View.VISIBLE
            }
            "label" -> {
                badgeLabelView.visibility = View.VISIBLE
                badgeView.visibility = View.GONE
                badgeLabelView.text = badge.text
                badge.textColor?.let { badgeLabelView.setTextColor(Color.parseColor(it)) }
                badge.backgroundColor?.let { badgeLabelView.setBackgroundColor(Color.parseColor(it)) }
            }
        }
    }
}
