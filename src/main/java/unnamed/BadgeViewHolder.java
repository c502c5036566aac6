/*
 * Holds references to a badge layout's root frame, its inner container frame and the count badge
 * view.
 */
package unnamed;

import android.widget.FrameLayout;

import com.norlanor.components.badge.CountBadgeView;

public final class BadgeViewHolder {
    public final FrameLayout rootView;
    public final FrameLayout badgeContainer;
    public final CountBadgeView countBadge;

    /**
     * Stores the three arguments as given, with no null checks.
     */
    public BadgeViewHolder(FrameLayout frameLayout, FrameLayout badgeContainer, CountBadgeView countBadgeView) {
        this.rootView = frameLayout;
        this.badgeContainer = badgeContainer;
        this.countBadge = countBadgeView;
    }
}
