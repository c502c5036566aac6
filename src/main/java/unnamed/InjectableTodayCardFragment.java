/*
 * Hilt-style base fragment that builds its dependency component lazily and injects itself as a
 * TodayCardFragment on first attach. The component manager is created with double-checked locking
 * on a volatile field. The context wrapper is created once from the host context and then reused
 * by getContext. Layout inflaters are cloned with a component context wrapper so that inflation
 * sees the fragment's component.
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

public abstract class InjectableTodayCardFragment extends Fragment implements GeneratedComponent {
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager componentCache;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    public boolean injectedFlag = false;
    public final Object componentLock = new Object();
    /**
     * Guards injection so repeated onAttach calls inject only once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentCache == null) {
            synchronized (this.componentLock) {
                if (this.componentCache == null) {
                    this.componentCache = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach both conditions hold and null is returned. After detach, null is also
        // returned unless the fix-disabled flag was set.
        if (super.getContext() == null && !this.injectedFlag) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels for this fragment are created through the Hilt
        // fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // Only the first call creates the wrapper. Later calls keep the original, and onAttach
        // relies on this to detect a different host.
        if (this.componentContext == null) {
            Context parentContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            this.injectedFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper component = this.componentContext;

        // A fragment attached again to a different activity would keep a wrapper around the old
        // one, so this check fails when the wrapper's activity differs.
        Preconditions.checkState(component == null || FragmentComponentManager.findActivity(component) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContext();
        boolean isInjected = this.injected;

        if (!isInjected) {
            this.injected = true;

            FragmentComponent component2 = (FragmentComponent) generatedComponent();

            // The cast assumes this instance is a TodayCardFragment; any other subclass fails
            // here.
            component2.injectFragment((TodayCardFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(layoutInflater, this);
        // Cloning keeps the inflater's settings but swaps in the component context wrapper.
        return layoutInflater.cloneInContext(contextWrapper);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContext();
        boolean isInjected = this.injected;

        if (!isInjected) {
            this.injected = true;

            FragmentComponent component2 = (FragmentComponent) generatedComponent();

            component2.injectFragment((TodayCardFragment) this);
        }
    }
}
