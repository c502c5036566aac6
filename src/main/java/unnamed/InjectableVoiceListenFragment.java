/*
 * Base fragment that connects a Hilt component to the voice-listen screen. The component manager
 * is created lazily under a lock, and the host context is wrapped once so that inflated views and
 * lookups see the component. Field injection runs once, on the first attach. Subclasses must be
 * VoiceListenFragment, because injection casts this to that type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableVoiceListenFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Read from the host context when the wrapper is created, and decides what getContext returns
     * once the fragment has no host.
     */
    public boolean disableGetContextFix;

    /**
     * Created on first attach and kept afterwards; onAttach rejects a later attach to a different
     * activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;

    /**
     * Guards injection, because one attach can run both onAttach overloads.
     */
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // Checked both outside and inside the lock, so only early callers pay for locking and only
        // one manager is made.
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
        // With no host context the result is null, unless the fix is disabled, in which case the
        // existing wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models obtained from this fragment can be built with
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to the same activity; a retained fragment
        // moved to a new activity fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!injected) {
            injected = true;
            VoiceListenComponentBuilder voiceListenComponentBuilder = (VoiceListenComponentBuilder) this.generatedComponent();
            voiceListenComponentBuilder.injectVoiceListenFragment((VoiceListenFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with the component-aware wrapper so views inflated for this fragment
        // receive that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!injected) {
            injected = true;
            VoiceListenComponentBuilder voiceListenComponentBuilder = (VoiceListenComponentBuilder) this.generatedComponent();
            voiceListenComponentBuilder.injectVoiceListenFragment((VoiceListenFragment) this);
        }
    }

    public InjectableVoiceListenFragment() {
        super();
        this.disableGetContextFix = false;
        this.componentLock = new Object();
        this.injected = false;
    }
}
