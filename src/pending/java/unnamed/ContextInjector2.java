/*
 * Runs the target's injection once a context becomes available. The supplied context itself is not
 * passed on.
 */
package unnamed;

import android.content.Context;

public final class ContextInjector2 implements ContextAvailableListener {
    public final InjectionTarget target;

    public ContextInjector2(InjectionTarget target) {
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.target.inject();
    }
}
