package unnamed;

import android.view.View;

import com.google.common.base.Preconditions;

/**
 * ClickDispatcher3's kinds from 1 up: media3 PlayerControlView's settings list click (a library lambda merged into
 * the home tab listener by the shrinker, under shrunk names); nothing in the app creates the listener with those
 * kinds, so they stay out of the build.
 */
final class ClickDispatcher3Parts {
    static void onClick(Object target, View view, int kind) {
        switch (kind) {
            default:
                androidx.media3.ui.c.g inner = (androidx.media3.ui.c.g) target;
                androidx.media3.ui.c c = inner.this$0;
                int position = inner.h();
                View anchor = c.I;
                // Positions 0 and 1 open c.n or c.p anchored at c.I, which must be non-null. Any
                // other position dismisses c.r.
                if (position == 0) {
                    c.e(c.n, Preconditions.checkNotNull(anchor));
                } else if (position == 1) {
                    c.e(c.p, Preconditions.checkNotNull(anchor));
                } else {
                    c.r.dismiss();
                }
        }
    }
}
