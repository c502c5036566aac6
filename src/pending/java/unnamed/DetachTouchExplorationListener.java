/*
 * On detach from the window, removes the listener held in the behavior's c field through b's
 * removeTouchExplorationStateChangeListener and clears c; attaching does nothing.
 */
package unnamed;

import android.view.View;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class DetachTouchExplorationListener implements View.OnAttachStateChangeListener {
    public final HideViewOnScrollBehavior behavior;

    public DetachTouchExplorationListener(HideViewOnScrollBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        HideViewOnScrollBehavior behavior = this.behavior;
        // c is cleared only when b is present, so with b null a set c stays as it is.
        if (behavior.c != null) {
            if (behavior.b != null) {
                behavior.b.removeTouchExplorationStateChangeListener(behavior.c);
                behavior.c = null;
            }
        }
    }
}
