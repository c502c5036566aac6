/*
 * An immutable holder that groups a ConstraintLayout root with an InfiniteBadgeIndicator and a
 * ViewPager2. All three are set once, in the constructor.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.norlanor.view.indicator.InfiniteBadgeIndicator;

public final class ViewBindingHolder {
    public final ConstraintLayout root;
    public final InfiniteBadgeIndicator indicator;
    public final ViewPager2 pager;

    public ViewBindingHolder(ConstraintLayout root, InfiniteBadgeIndicator indicator, ViewPager2 pager) {
        this.root = root;
        this.indicator = indicator;
        this.pager = pager;
    }
}
