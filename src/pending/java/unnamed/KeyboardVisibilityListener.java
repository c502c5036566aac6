/*
 * Layout listener that measures the window's visible display frame on each layout pass. When the
 * frame shrinks sharply between passes, it tells the host's callback how much of the window's
 * bottom is covered.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardHeightObserver host;

    public KeyboardVisibilityListener(KeyboardHeightObserver host) {
        this.host = host;
    }

    @Override
    public final void onGlobalLayout() {
        KeyboardHeightObserver host = this.host;

        Window window = host.window;
        View view = window.getDecorView();

        Rect rect = host.visibleFrame;
        view.getWindowVisibleDisplayFrame(rect);

        int currentHeight = rect.height();
        int lastHeight = host.previousHeight;

        // A zero height means there is no earlier measurement, so the first pass only records the
        // baseline.
        if (lastHeight == 0) {
            host.previousHeight = currentHeight;
            return;
        }

        // the visible frame shrank by more than 150px: report the covered bottom height
        if (lastHeight > currentHeight + 150) {
            // Example: a height falling from 1800 to 1200 passes the check, since 1800 > 1350;
            // with a decor height of 2000 and a visible bottom of 1200, the callback gets 800.
            int margins = window.getDecorView().getHeight() - rect.bottom;
            KeyboardHeightCallback callback = host.callback;
            if (callback != null) {
                callback.invoke(margins);
            }
        }

        host.previousHeight = currentHeight;
    }
}
