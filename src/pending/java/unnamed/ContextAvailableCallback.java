/*
 * Turns a context-available event into injection: each time a context becomes available, the
 * owner's inject is called.
 */
package unnamed;

import android.content.Context;

public final class ContextAvailableCallback implements ContextAvailableListener {
    public final InjectableOwner owner;

    public ContextAvailableCallback(InjectableOwner injectableOwner) {
        this.owner = injectableOwner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.owner.inject();
    }
}
