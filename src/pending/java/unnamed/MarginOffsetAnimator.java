/*
 * Moves a view along the vertical axis. The offset is the view's bottom margin plus its measured
 * height, applied through a translationY animation.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class MarginOffsetAnimator extends ScrollHideDelegate {
    @Override
    public final <V extends View> int offsetOf(V v, ViewGroup.MarginLayoutParams marginLayoutParams) {
        // Example: a measured height of 120 px and a bottom margin of 16 px give an offset of 136
        // px.
        return marginLayoutParams.bottomMargin + v.getMeasuredHeight();
    }

    @Override
    public final int axis() {
        return 1;
    }

    @Override
    public final ViewPropertyAnimator animateOffset(int i, View view) {
        return view.animate().translationY(i);
    }
}
