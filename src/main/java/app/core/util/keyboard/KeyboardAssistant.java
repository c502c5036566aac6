package app.core.util.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches [root]'s visible height once attached: the soft keyboard counts as shown when it covers more than a
 * quarter of the root view's screen, and [listener] hears each change.
 */
public final class KeyboardAssistant {
    public interface Listener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    private final View root;
    private final Listener listener;
    private final Rect visible = new Rect();
    private boolean shown = false;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            root.getWindowVisibleDisplayFrame(visible);
            int screenHeight = root.getRootView().getHeight();
            int covered = screenHeight - visible.bottom;
            boolean nowShown = covered > screenHeight / 4;
            if (nowShown != shown) {
                shown = nowShown;
                if (nowShown) {
                    listener.onKeyboardShown(covered);
                } else {
                    listener.onKeyboardHidden();
                }
            }
        }
    };

    public KeyboardAssistant(View root, Listener listener) {
        this.root = root;
        this.listener = listener;
    }

    public void attach() {
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
}
