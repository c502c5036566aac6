/*
 * Base activity that lazily creates one ActivityComponentManager and passes the generated
 * component, the view-model factory and the create and destroy lifecycle through it. A listener is
 * registered in the constructor for when the context becomes available. onCreate and onDestroy
 * each call the superclass first, then the manager.
 */
package unnamed;

import android.os.Bundle;

public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponent {

    public volatile ActivityComponentManager manager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        this.addOnContextAvailableListener(new TogetherCreateInjectListener(this));
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: volatile lets the unlocked read see a fully built manager, and
        // the second check under componentLock stops two racing threads from each creating one.
        if (this.manager == null) {
            synchronized (this.componentLock) {
                if (this.manager == null) {
                    this.manager = new ActivityComponentManager(this);
                }
            }
        }

        return this.manager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.componentManager().onCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.componentManager().onDestroy();
    }
}
