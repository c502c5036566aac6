/*
 * A popup window that takes the given view as its content, fills the parent's width and wraps its
 * height. It skips dismissal once its context is no longer alive.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public final class AnchoredPopupWindow extends PopupWindow {
    public final Context context;

    public AnchoredPopupWindow(Context context, View anchor) {
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT sizes, and the view passed as anchor
        // becomes the popup's content view.
        super(anchor, -1, -2);
        this.context = context;
    }

    // dismisses only while the context is still usable
    @Override
    public final void dismiss() {
        if (!ActivityUtils.isContextAlive(context)) {
            return;
        }
        super.dismiss();
    }
}
