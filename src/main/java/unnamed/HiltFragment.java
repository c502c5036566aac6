/*
 * Base fragment that ties a subclass to a Hilt fragment component. The component manager is
 * created lazily under a lock. getContext and onGetLayoutInflater hand out context wrappers made
 * by FragmentComponentManager, and the default ViewModel factory is routed through Hilt. Both
 * onAttach overloads first set up the wrapped context and then pass the injection step at most
 * once. The wrapper is built from super.getContext(), so initComponentContext only gives a useful
 * result after the fragment is attached.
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

public abstract class HiltFragment extends Fragment implements GeneratedComponent {
   /**
    * volatile lets the unlocked null check in generatedComponent see a manager fully created by
    * another thread.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   public boolean injected;
   public ContextWrapper componentContext;
   public boolean hasParentContext;

   public HiltFragment() {
      this.componentLock = new Object();
      this.injected = false;
      this.hasParentContext = false;
   }

   @Override
   public final Object generatedComponent() {
      // The null check is repeated inside the lock, so two threads racing here still create only
      // one manager.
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
      // Before attach, super.getContext() is null and null is returned, unless hasParentContext
      // keeps the wrapper available.
      if (super.getContext() == null && !this.hasParentContext) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initComponentContext() {
      if (this.componentContext == null) {
         final Context base = super.getContext();
         // The wrapper is created only on the first call; later calls keep the same instance.
         this.componentContext = FragmentComponentManager.createContextWrapper(base, this);
         // Records whether the framework's getContext fix is disabled; when it is, getContext
         // keeps returning the wrapper even after the base context goes away.
         this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Fails when the fragment was already wrapped for a different activity, as happens when one
      // fragment instance is attached again elsewhere.
      Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      // The flag keeps this block to a single run even when both onAttach overloads are called.
      if (!this.injected) {
         this.injected = true;
         // The casts only check the component and fragment types; nothing is injected here.
         FragmentComponent injector = (FragmentComponent) this.generatedComponent();
         VoiceChatFinishFragment fragment = (VoiceChatFinishFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned onto a component wrapper so that views inflated by this fragment
      // see that wrapper as their context.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      if (!this.injected) {
         this.injected = true;
         FragmentComponent injector = (FragmentComponent) this.generatedComponent();
         VoiceChatFinishFragment fragment = (VoiceChatFinishFragment) this;
         injector.getClass();
      }
   }
}
