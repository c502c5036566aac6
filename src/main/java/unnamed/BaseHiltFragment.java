/*
 * Provides Hilt injection plumbing for a fragment. A lazily created FragmentComponentManager
 * supplies the component. getContext and onGetLayoutInflater hand out context wrappers tied to
 * that manager. Both onAttach overloads run a one-time injection step guarded by the injected
 * flag. initializeContext must run before getContext can return a wrapper, and it is called from
 * each onAttach and from getContext itself. The default ViewModel factory is routed through Hilt's
 * fragment factory.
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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager = null;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock once a manager
        // exists, and the second check inside the lock stops two threads from each creating one.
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
        // Before attach, super.getContext() is null, and unless contextInjected is set the caller
        // gets null rather than a wrapper around a null context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContext() {
        // The wrapper is built once and reused by every later attach and getContext call.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextInjected stores the FragmentGetContextFix flag read from the base context;
            // when it is true, getContext keeps returning the wrapper even after
            // super.getContext() becomes null.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        // A repeated attach must resolve to the same activity as the existing wrapper, because
        // that wrapper is never rebuilt.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        // Whichever onAttach overload runs first performs the injection step; the flag stops the
        // other overload from repeating it.
        if (!this.injected) {
            this.injected = true;
            FragmentComponent entryPoint = (FragmentComponent) generatedComponent();
            // Only a VoiceChatCallFragment can pass this cast; any other subclass throws
            // ClassCastException on attach.
            VoiceChatCallFragment fragment = (VoiceChatCallFragment) this;
            // getClass() acts as a null check on the component.
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt wrapper around itself, so views inflated for this
        // fragment see the component-backed context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            FragmentComponent entryPoint = (FragmentComponent) generatedComponent();
            VoiceChatCallFragment fragment = (VoiceChatCallFragment) this;
            entryPoint.getClass();
        }
    }
}
