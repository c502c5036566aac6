/*
 * Calls the host's inject() each time a context becomes available; the context itself is not
 * passed on.
 */
package unnamed;

import android.content.Context;

public final class ContextInjector9 implements ContextAvailableListener {
    public final InjectableHost injector;

    public ContextInjector9(InjectableHost injector) {
        this.injector = injector;
    }

    @Override
    public final void onContextAvailable(Context context) {
        injector.inject();
    }
}
