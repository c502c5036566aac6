/*
 * One-shot listener that adds a stored child as the first child of a container when the watched
 * view is attached to or detached from a window.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final ViewGroup container;
    public final LayoutHost.ContentView child;
    public ViewAttachListener(ViewGroup container, LayoutHost.ContentView child) {
        this.container = container;
        this.child = child;
    }

    // Both callbacks insert the child at the bottom once and then unregister
    @Override
    public final void onViewAttachedToWindow(View v) {
        View child = this.child;
        // Index 0 places the child first, so later children draw over it. addView throws
        // IllegalStateException if the child already has a parent.
        this.container.addView(child, 0);
        // Removing the listener from v keeps the other callback from adding the child again.
        v.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        View child = this.child;
        this.container.addView(child, 0);
        v.removeOnAttachStateChangeListener(this);
    }
}
