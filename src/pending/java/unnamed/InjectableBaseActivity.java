package unnamed;

import android.os.Bundle;

/**
 * Activity that builds its component holder lazily and forwards create and destroy to it.
 */
public abstract class InjectableBaseActivity extends ComponentHostActivity implements ComponentProvider {
    public volatile ActivityComponentHolder generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableBaseActivity() {
        // Registered in the constructor so the listener is in place before any context becomes
        // available.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    public final ActivityComponentHolder componentManager() {
        // Double-checked locking. The volatile field keeps one holder per activity and makes the
        // built holder visible to other threads.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return this.generatedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelFactoryProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentManager().onCreate();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        componentManager().onDestroy();
    }
}
