/*
 * Base fragment wired into Dagger Hilt's fragment component. The component manager is built lazily
 * on first request, and the context wrapper is built on attach. After that, getContext and
 * onGetLayoutInflater hand out contexts wrapped for this fragment. Whichever onAttach overload
 * runs first sets the injected flag, so later attaches skip the component casts.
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

public abstract class InjectableFragment extends Fragment implements GeneratedComponent {

    /**
     * Set from FragmentGetContextFix when the wrapper is made; while false, getContext returns
     * null once the base context is gone.
     */
    public boolean disableGetContext = false;
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock so two racing callers create only one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context, as when the fragment is not attached, null is returned unless the
        // fix flag is set; otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null) {
            if (!disableGetContext) {
                return null;
            }
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only here, so the flag reflects the context present when the wrapper was first
            // created.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = contextWrapper;
        // Only a later attach to a different activity fails this check; a first attach, or a
        // reattach to the same activity, passes.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The casts check the component and fragment types; nothing is injected here.
            FragmentComponent injector = (FragmentComponent) generatedComponent();
            SelfMeetingFragment fragment = (SelfMeetingFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned into a component wrapper so views inflated for this fragment get
        // that wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The casts check the component and fragment types; nothing is injected here.
            FragmentComponent injector = (FragmentComponent) generatedComponent();
            SelfMeetingFragment fragment = (SelfMeetingFragment) this;
        }
    }
}
