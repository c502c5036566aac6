/*
 * Calls inject on the wrapped activity base when its context becomes available, which ties
 * injection to that context-available callback.
 */
package unnamed;

import android.content.Context;

public final class ComponentInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final InjectableActivityBase component;

    public ComponentInjector(InjectableActivityBase injectableActivityBase) {
        this.component = injectableActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.component.inject();
    }
}
