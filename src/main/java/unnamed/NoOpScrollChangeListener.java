/*
 * Scroll-change listener whose callback ignores every position change of the NestedScrollView it
 * is attached to.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public final class NoOpScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
