/*
 * Hilt fragment base that supplies a fragment component, a component-aware context and layout
 * inflater, and Hilt's view model factory, without injecting any fields. The component manager is
 * created lazily under a lock. The context wrapper is built on the first attach or getContext
 * call. Both onAttach overloads share one flag, so the component is requested only once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class NoInjectionHiltFragment extends Fragment implements GeneratedComponent {

    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after the superclass context becomes null.
     */
    public boolean contextAvailable;

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;

    public boolean injected;

    public NoInjectionHiltFragment() {
        super();
        this.contextAvailable = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from both building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no superclass context and the fix flag is false.
        if (super.getContext() != null || this.contextAvailable) {
            initContext();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // Built once, and later calls keep the first wrapper, which is why onAttach rejects a
        // different activity.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        // A repeat attach is allowed only to the activity the existing wrapper resolves to; for
        // any other activity checkState throws.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // Nothing to inject (LiveFragment, TogetherFragment); only the component is checked.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries a context wrapped for this fragment, so the views it inflates see the
        // fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // The flag is shared with the Activity overload, so whichever onAttach runs first does the
        // one-time component lookup.
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // Nothing to inject (LiveFragment, TogetherFragment); only the component is checked.
            component.getClass();
        }
    }
}
