/*
 * Hilt-style fragment base that lazily creates a FragmentComponentManager and hands out a wrapped
 * component context in place of the host context. Both onAttach overloads build that wrapper once
 * and then run inject, which a flag limits to one run. Layout inflaters are cloned into the
 * component context, and the default view-model factory is wrapped by Hilt's fragment factory.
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

public abstract class HiltFragment4 extends Fragment implements GeneratedComponent {
  public ContextWrapper componentContext;
  public boolean contextReady;
  public volatile FragmentComponentManager componentManager;
  public final Object lock;
  public boolean injected;

  public HiltFragment4() {
    lock = new Object();
    injected = false;
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked read skip the lock once set,
    // and the second check inside the lock stops two threads from both creating a manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attach the base context is null and null is returned, unless contextReady was set by
    // an earlier attach, in which case the stored wrapper is returned even after detach.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned into a component context wrapper, so views inflated by this fragment
    // see that wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach whose activity differs from the one behind the existing wrapper fails this
    // check, because the wrapper would still point at the old activity.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext)
                == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  public final void initializeContext() {
    // The wrapper is built only once, so later attaches reuse it; contextReady follows Hilt's flag
    // for disabling its getContext fix.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private void inject() {
    // The flag is set first, so the onAttach overloads and repeated attaches run this body once.
    if (!injected) {
      injected = true;
      FragmentInjector component = (FragmentInjector) generatedComponent();
      InjectableFragment fragment = (InjectableFragment) this;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The fragment's default factory is wrapped by Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
