/*
 * Hilt wiring for the main landing fragment: it wraps the fragment's context in a component
 * context and injects the instance once on attach. Each attach path creates the wrapper before
 * injecting, and getContext and the layout inflater hand out that wrapper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class ExecuteMainLandingBaseFragment extends TabChoiceBaseFragment {
    public ContextWrapper componentContext;
    /**
     * Holds FragmentGetContextFix's flag; when true, getContext keeps returning the wrapper after
     * the fragment's own context is null.
     */
    public boolean contextInitialized = false;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // A second attach to a different activity throws IllegalStateException; a first attach,
        // with no wrapper yet, always passes.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // AndroidX's onAttach(Context) also calls this overload, so inject can be reached twice
        // per attach, and its flag keeps injection to one call.
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Created once from the context present at first use, then reused on later attaches.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The cast below requires the instance to be an ExecuteMainLandingFragment; after the
        // first call this returns at once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ExecuteMainLandingInjector) generatedComponent()).inject((ExecuteMainLandingFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a clone of the inflater whose context is the component wrapper.
        return onGetLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
