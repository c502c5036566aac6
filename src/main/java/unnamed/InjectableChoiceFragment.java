/*
 * Hilt base class for a tab choice fragment. It wraps the fragment's context in a component-aware
 * ContextWrapper and injects the concrete ChoiceFragment once, when the fragment attaches. Both
 * onAttach overloads build the wrapper before injecting. getContext and onGetLayoutInflater then
 * hand out the wrapped context, so inflated views and lookups see the fragment component.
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

public abstract class InjectableChoiceFragment extends TabChoiceBaseFragment {
    public ContextWrapper componentContext;
    public boolean injected = false;
    public boolean contextInjected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper around its own context, so the views it inflates
        // carry the fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // When there is no host context and the get-context fix flag did not mark the wrapper as
        // kept, this returns null like a detached fragment. Otherwise it builds the wrapper if
        // needed and returns it.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call inject, so this flag keeps injection to a single run.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ChoiceFragmentComponent) generatedComponent()).inject((ChoiceFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // The wrapper survives re-attaching, so attaching again to a different activity fails this
        // check with IllegalStateException.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    public final void ensureContext() {
        // The wrapper is built once; later calls keep the first one, even after a new attach.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
