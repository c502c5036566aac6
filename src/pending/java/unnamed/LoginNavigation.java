/*
 * Checks a remote config flag each time it is invoked and starts one of two sign-up screens from
 * the held LoginActivity. The new flow opens its screen with a plain Intent, while the other goes
 * through a launcher that also receives the activity's registration cache.
 */
package unnamed;

import android.content.Intent;

import com.norlanor.dorvalia.preference.RegistrationCache;
import com.norlanor.presenter.login.LoginActivity;
import com.norlanor.presenter.signup.profile.SignUpProfileActivity;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginNavigation implements Function0 {
   /**
    * This activity serves as the context for the started screen and as the source of the
    * registration cache.
    */
   public final LoginActivity activity;

   public LoginNavigation(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int stable = LoginActivity.$stable;
      ConfigHolder config = RemoteConfigReader.CONFIG;
      RemoteConfigReader.Provider.get();
      // Remote config selects the sign-up flow. The new flow starts NewSignUpProfileActivity
      // directly; otherwise the launcher starts SignUpProfileActivity with the registration cache.
      boolean useNewSignUp = RemoteConfigReader.isNewSignUpEnabled();
      LoginActivity activity = this.activity;
      if (useNewSignUp) {
         activity.startActivity(new Intent(activity, NewSignUpProfileActivity.class));
      } else {
         // The cache is read at invocation time, not at construction.
         RegistrationCache cache = activity.registrationCache;
         int signUpStable = SignUpProfileActivity.$stable;
         SignUpProfileActivity.Launcher.start(activity, cache);
      }

      // Both branches return Unit, so the caller learns nothing about which screen was started.
      return Unit.INSTANCE;
   }
}
