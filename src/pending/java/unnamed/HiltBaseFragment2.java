/*
 * Base fragment that wraps its host context in a component-aware ContextWrapper and hands that
 * wrapper out from getContext and to its layout inflater. The component manager is created lazily
 * under a lock, and the wrapper is built once, on the first attach or getContext call that reaches
 * ensureComponentContext. Both onAttach overloads run a one-time step, guarded by injectedFlag,
 * that fetches the generated component and casts this fragment to BannerFragment. Only the
 * Activity overload also checks that the fragment is not re-attached to a different activity.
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

public abstract class HiltBaseFragment2 extends Fragment implements GeneratedComponent {

    public ContextWrapper componentContext;
    /**
     * volatile and componentLock together give double-checked lazy creation in generatedComponent.
     */
    public volatile FragmentComponentManager component;
    /**
     * Holds the flag read from FragmentGetContextFix when the wrapper is built; getContext
     * consults it once the host context is gone.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Makes the attach-time step run once, even if both onAttach overloads run or attach happens
     * again.
     */
    public boolean injectedFlag = false;

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }

        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless injected was set true earlier; otherwise
        // the wrapper is built on demand and returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Runs only while componentContext is null, so the wrapper and the flag are both
            // captured once and reused afterwards.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null wrapper means a first attach and passes. Otherwise the wrapper's activity must be
        // the new activity, or checkState throws.
        boolean sameActivity = this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity ? true : false;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // Casting this to BannerFragment throws ClassCastException for any other subclass, and
            // getClass on marker fails if the component is null.
            BannerMarker marker = (BannerMarker)this.generatedComponent();
            BannerFragment fragment = (BannerFragment)this;
            marker.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // cloneInContext makes views inflated for this fragment receive the component-aware
        // wrapper as their context.
        LayoutInflater layoutInflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return layoutInflater;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            BannerMarker marker = (BannerMarker)this.generatedComponent();
            BannerFragment fragment = (BannerFragment)this;
            marker.getClass();
        }
    }
}
