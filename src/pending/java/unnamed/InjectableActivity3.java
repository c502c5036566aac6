/*
 * Base activity on BaseComponentActivity that creates its ActivityComponentManager lazily under a
 * lock. It serves the generated component and a wrapped default view-model factory from that
 * manager, and notifies the manager after super.onCreate and super.onDestroy. The constructor
 * registers a ContextAvailableListener59 to run once a context becomes available.
 */
package unnamed;

import android.os.Bundle;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableActivity3 extends BaseComponentActivity implements GeneratedComponentManagerHolder {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentCache;
    public boolean injected = false;

    public InjectableActivity3() {
        addOnContextAvailableListener(new ContextAvailableListener59(this));
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked check relies on componentCache being volatile, and the re-check under
        // componentLock ensures only one manager is ever created.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = new ActivityComponentManager(this);
                }
            }
        }
        return componentCache;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        componentManager().onCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().onDestroy();
    }
}
