package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragmentBase2 extends TabChoiceBaseFragment {
    public ViewComponentManager.ComponentContextWrapper componentContext;
    public boolean injected = false;
    public boolean contextInjected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so that views inflated by this fragment see the component context
        // wrapper.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // When detached and without a Hilt wrapper, this returns null the way a plain fragment
        // would.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so either onAttach overload injects only once.
        this.injected = true;
        ((ChoiceFragmentComponent) generatedComponent()).inject((ChoiceFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.ComponentContextWrapper componentContextWrapper = this.componentContext;
        // Reattaching to a different activity fails this check, which is why the fragment must not
        // be retained.
        Preconditions2.check(componentContextWrapper == null || ComponentManager.unwrap(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    public final void ensureContext() {
        // The wrapper is built once; later attaches reuse it.
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.ComponentContextWrapper(super.getContext(), this);
            this.contextInjected = ContextUtil.isHiltWrapper(super.getContext());
        }
    }
}
