/*
 * A base activity that owns a lazily created ActivityComponentHolder and ties it to the lifecycle.
 * The holder supplies the generated component, and it is told after onCreate and onDestroy have
 * run. The default view-model factory is wrapped through ViewModelFactories.
 */
package unnamed;

import android.os.Bundle;

public abstract class InjectedActivity extends ComponentActivityBase implements GeneratedComponent {
    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public InjectedActivity() {
        // Registers an injector that runs when the activity's context becomes available.
        addOnContextAvailableListener(new ContextAvailableInjector(this));
    }

    public final ActivityComponentHolder componentManager() {
        // Double-checked locking: with the volatile field and the lock, concurrent first calls
        // create exactly one holder.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first, so the holder is told only after the base class has finished
        // its setup.
        componentManager().onCreated();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is told about destruction only after the base class's onDestroy has run.
        componentManager().onDestroyed();
    }
}
