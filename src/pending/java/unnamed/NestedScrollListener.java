/*
 * Nested-scroll callback variant whose onNestedScroll also receives a consumed array alongside the
 * scroll deltas and the input type.
 */
package unnamed;

import android.view.View;

public interface NestedScrollListener extends NestedScrollCallbacks {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
