package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableFragmentBase extends TabChoiceBaseFragment {

    public ViewComponents.ComponentContextWrapper componentContextWrapper;
    public boolean fallbackContext = false;
    /**     * 이 프래그먼트에 주입이 이미 되었는지 나타냅니다. **/
    public boolean injected = false;

    @Override
    public final void injectMembers() {
        if (!injected) {
            injected = true;
            ((ResultCallback) generatedComponent()).onResult((TabChoiceFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and no fallback was recorded. Otherwise
        // the wrapping context is returned.
        if (super.getContext() == null && !fallbackContext) {
            return null;
        }

        ensureContextWrapper();
        return componentContextWrapper;
    }



  @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A wrapper built for one activity must not be reused after attaching to another, so a
        // retained fragment fails here.
        StateChecks.checkState(
            componentContextWrapper == null
                || ContextUnwrapper.findActivity(componentContextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        // The wrapper is created before members are injected. Both steps run on every attach but
        // take effect only once.
        ensureContextWrapper();
        injectMembers();
    }



    @Override
    public final void onAttach(Context p0) {
        super.onAttach(p0);
        ensureContextWrapper();
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle p0) {

        LayoutInflater localLayoutInflater = super.onGetLayoutInflater(p0);
        // Each inflater is cloned with a new wrapper around that inflater and this fragment.
        return localLayoutInflater.cloneInContext(new ViewComponents.ComponentContextWrapper(localLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            Context superContext = (super.getContext());
            componentContextWrapper = new ViewComponents.ComponentContextWrapper(superContext, this);
            // fallbackContext is decided only once, at the same time as the wrapper is created.
            fallbackContext = ContextUtil.usesFallback(super.getContext());
        }
    }

}
