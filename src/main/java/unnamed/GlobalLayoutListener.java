package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the root view's layouts for the soft keyboard: when it opens (the visible part of the window shrinks
 * by more than a quarter of the root's height) the callbacks' onStart runs, when it closes onStop.
 */
public final class GlobalLayoutListener {
    public final View rootView;
    public final ViewTreeObserver.OnGlobalLayoutListener listener;
    private boolean keyboardShown;

    public GlobalLayoutListener(final View root, final PlaybackCallbacks callbacks) {
        rootView = root;
        listener = () -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int height = root.getRootView().getHeight();
            boolean shown = height - visible.height() > height / 4;
            if (shown == keyboardShown) return;
            keyboardShown = shown;
            if (shown) callbacks.onStart();
            else callbacks.onStop();
        };
    }
}
