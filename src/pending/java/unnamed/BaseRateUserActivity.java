/*
 * Injects dependencies into the rate-user screen. A listener added at construction triggers
 * inject, which binds this activity through the generated component only once because of the
 * injected flag.
 */
package unnamed;

import com.norlanor.presenter.rateuser.view.RateUserActivity;

public abstract class BaseRateUserActivity extends BaseComponentActivity {
   public boolean injected = false;

   public BaseRateUserActivity() {
      this.addOnContextAvailableListener(new InjectionContextListener(this));
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         RateUserBinder binder = (RateUserBinder)this.generatedComponent();
         // The cast means only a RateUserActivity subclass can be bound.
         RateUserActivity activity = (RateUserActivity)this;
         binder.bind(activity);
      }

   }
}
