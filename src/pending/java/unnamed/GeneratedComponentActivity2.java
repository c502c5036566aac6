/*
 * Activity base that lazily creates one ComponentManager per instance and exposes its generated
 * component. Injection is hooked to context availability, and the default view model factory is
 * wrapped. The manager is initialized after super.onCreate and cleared after super.onDestroy.
 */
package unnamed;

import android.os.Bundle;

public abstract class GeneratedComponentActivity2 extends BaseHostActivity implements GeneratedComponent {

    public final Object lock = new Object();

    /**
     * Volatile so that a manager published inside the lock is seen fully built by threads that
     * skip the lock.
     */
    public volatile ComponentManager componentManagerInstance;


    public boolean injected;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ComponentManager componentManager() {
        // Double-checked locking: the second null check inside the lock stops two threads from
        // each creating a manager.
        if (this.componentManagerInstance == null) {
            synchronized (lock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new ComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance;
    }


    public GeneratedComponentActivity2() {
        super();
        injected = false;
        addOnContextAvailableListener(new ComponentContextListener(this));
    }



    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory instead of replacing it, so the superclass factory is still
        // passed along.
        return ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       componentManager().initialize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().clear();
    }
}
