/*
 * Fragment base that wraps the host context in a component context wrapper, created once and then
 * reused. getContext and the layout inflater both use this wrapper. Either onAttach overload
 * builds the wrapper first and then injects members, and the injected flag limits injection to a
 * single run. The single-activity check only applies on the Activity overload.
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

public abstract class InjectableFragmentBase extends TabChoiceBaseFragment {

    public ContextWrapper componentContextWrapper;
    /**
     * Set from FragmentGetContextFix at the same moment the wrapper is created. While it is true,
     * getContext keeps returning the wrapper even after the fragment's own context is null.
     */
    public boolean fallbackContext = false;
    /**     * 이 프래그먼트에 주입이 이미 되었는지 나타냅니다. **/
    public boolean injected = false;

    @Override
    public final void inject() {
        // Repeated onAttach calls inject only once; the cast on the next line ties this base to
        // HomeTabsFragment.
        if (!injected) {
            injected = true;
            ((ResultCallback) generatedComponent()).onResult((HomeTabsFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // fallbackContext is only ever true once the wrapper exists, so this check keeps a wrapper
        // from being built around a null context.
        if (super.getContext() == null && !fallbackContext) {
            return null;
        }

        ensureContextWrapper();
        return componentContextWrapper;
    }



  @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A second attach passes only if the existing wrapper resolves to the same activity;
        // otherwise checkState fails with the given message.
        Preconditions.checkState(
            componentContextWrapper == null
                || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        ensureContextWrapper();
        inject();
    }



    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater localLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper for this fragment, so inflated views get the
        // component-wrapped context.
        return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Built once; later calls return early, so the wrapper and fallbackContext both reflect
        // the first context seen.
        if (componentContextWrapper == null) {
            Context superContext = (super.getContext());
            componentContextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            fallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
