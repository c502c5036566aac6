/*
 * Pairs a ConstraintLayout with a ViewPager2 so the two can be passed around and read together.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class LayoutPagerHolder {
    public final ConstraintLayout layout;
    public final ViewPager2 pager;

    public LayoutPagerHolder(ConstraintLayout layout, ViewPager2 pager) {
        this.layout = layout;
        this.pager = pager;
    }
}
