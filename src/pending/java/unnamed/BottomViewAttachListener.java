/*
 * Attach-state listener for a HideBottomViewOnScrollBehavior: it does nothing on attach, and on
 * detach it unregisters the behavior's touch-exploration listener from its accessibility manager.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class BottomViewAttachListener implements View.OnAttachStateChangeListener
{
    public BottomViewAttachListener(final HideBottomViewOnScrollBehavior behavior)
    {
        this.behavior = behavior;
    }

    @Override
    public final void onViewAttachedToWindow(View view)
    {

    }

    @Override
    public final void onViewDetachedFromWindow(View view)
    {
        if (behavior.h != null)
        {
            AccessibilityManager accessibilityManager = behavior.g;
            if (accessibilityManager != null)
            {
                // h is cleared only after removal, so a detach with no accessibility manager
                // leaves it set.
                accessibilityManager.removeTouchExplorationStateChangeListener(behavior.h);

                behavior.h = null;
            }
        }
    }

    public final HideBottomViewOnScrollBehavior behavior;
}
