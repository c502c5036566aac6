/*
 * Base for a Hilt-injected fragment. It wraps the fragment's context in a component context,
 * lazily creates one FragmentComponentManager, and injects the fragment exactly once on attach.
 * Each attach path first ensures the wrapper and then injects, so the component exists before
 * injection. getContext and the layout inflater both hand out the wrapped context, so code using
 * them sees the component.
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

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * volatile together with componentLock lets generatedComponent create the manager once even
     * when called from several threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Taken from FragmentGetContextFix; when true, getContext still returns the wrapper after the
     * fragment's own context has gone null.
     */
    public boolean usesFallbackContext = false;
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.usesFallbackContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Reattaching to a different activity throws IllegalStateException, while a first attach
        // (no wrapper yet) always passes.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // AndroidX's onAttach(Context) also calls onAttach(Activity), so both paths can run on one
        // attach; the flag keeps injection to a single call. The cast requires the instance to be
        // a VoiceMsgRecordFragment.
        if (!this.injected) {
            this.injected = true;
            ((VoiceMsgRecordInjector) generatedComponent()).inject((VoiceMsgRecordFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((VoiceMsgRecordInjector) generatedComponent()).inject((VoiceMsgRecordFragment) this);
        }
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // The wrapper is built once, from the context present at first use, and is kept for
            // later attaches.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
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
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a clone of the inflater whose context is the component wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
