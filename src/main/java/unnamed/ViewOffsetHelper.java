/*
 * Keeps a view moved vertically by a chosen offset from its recorded layout top, and horizontally
 * back onto its recorded layout left.
 */
package unnamed;

import android.view.View;

public final class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int topAndBottomOffset;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int offset = this.topAndBottomOffset;
        View view = this.view;
        // view.getTop() - layoutTop is the offset already applied, so moving by the difference
        // lands on the target; e.g. layoutTop 100, top 110 and offset 30 move the view by 20, to
        // top 130.
        view.offsetTopAndBottom(offset - (view.getTop() - this.layoutTop));
        view.offsetLeftAndRight(0 - (view.getLeft() - this.layoutLeft));
    }

    public final boolean setTopAndBottomOffset(int offset) {
        if (this.topAndBottomOffset == offset) {
            return false;
        }
        this.topAndBottomOffset = offset;
        applyOffsets();
        return true;
    }
}
