/*
 * Base AppCompat activity that lazily builds one ActivityComponentManager per instance. It routes
 * the generated component, the default view-model factory and the create and destroy callbacks
 * through that manager. The constructor registers an ActivityInjector to run once a context
 * becomes available.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableAppCompatActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public final Object componentLock = new Object();
    /**
     * volatile, so the unlocked first check in componentManager sees a fully built manager that
     * another thread published.
     */
    public volatile ActivityComponentManager componentCache;
    public boolean injected = false;

    public InjectableAppCompatActivity() {
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the second check under componentLock stops two threads from each
        // creating their own manager.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // super.onCreate runs first, and only then is the manager told the activity was created.
        componentManager().onCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().onDestroy();
    }
}
