/*
 * Context-available listener that calls the holder's inject each time a context becomes available,
 * ignoring the context itself.
 */
package unnamed;

import android.content.Context;

public final class ContextInjector5 implements ContextAvailableListener {

    public final InjectorHolder holder;

    public ContextInjector5(InjectorHolder injectorHolder) {
        this.holder = injectorHolder;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.holder.inject();
    }
}
