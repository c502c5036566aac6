/*
 * Updates a view from window insets by adding the left, top and right insets to fixed base
 * paddings and, when a base height is given, adding the top inset to that height.
 */
package unnamed;

import android.view.View;

public final class InsetsPaddingListener implements WindowInsetsListener {
    public final int fixedHeight;
    public final int paddingEnd;
    public final int paddingStart;
    public final int paddingTop;
    public final View view;

    public InsetsPaddingListener(View view, int fixedHeight, int paddingStart, int paddingTop, int paddingEnd) {
        this.fixedHeight = fixedHeight;
        this.view = view;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public final WindowInsets2 onApplyWindowInsets(View view, WindowInsets2 windowInsetsCompat) {
        int i = this.fixedHeight;
        InsetsValues insets = windowInsetsCompat.compat.getInsets(519);
        View view2 = this.view;
        // A negative fixedHeight leaves the height alone. Otherwise the height is recomputed from
        // the base on each pass, so repeated passes do not add up. Example: 56 with a top inset of
        // 24 gives 80.
        if (i >= 0) {
            view2.getLayoutParams().height = i + insets.top;
            view2.setLayoutParams(view2.getLayoutParams());
        }
        // Bottom padding keeps its current value, and the same insets object that came in is
        // returned.
        view2.setPadding(this.paddingStart + insets.left, this.paddingTop + insets.top, this.paddingEnd + insets.right, view2.getPaddingBottom());
        return windowInsetsCompat;
    }
}
