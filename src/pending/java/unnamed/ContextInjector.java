/*
 * Listener that calls inject() on the held component each time onContextAvailable fires.
 */
package unnamed;

import android.content.Context;

public final class ContextInjector implements ContextAvailableListener {
    public final InjectingActivity component;

    public ContextInjector(InjectingActivity component) {
        this.component = component;
    }

    @Override
    public final void onContextAvailable(Context context) {
        component.inject();
    }
}
