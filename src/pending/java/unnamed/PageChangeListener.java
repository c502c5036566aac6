/*
 * ViewPager2 listener that calls update(false) on the host callback whenever a page is selected or
 * the scroll state changes, whatever the new value.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final PageHost.Callback2 callback;

    public PageChangeListener(PageHost.Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onPageScrollStateChanged(int i2) {
        this.callback.update(false);
    }

    @Override
    public final void onPageSelected(int i2) {
        this.callback.update(false);
    }
}
