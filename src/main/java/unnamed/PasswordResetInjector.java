package unnamed;

import com.norlanor.presenter.password.PasswordChangeActivity;
import com.norlanor.presenter.password.PasswordResetActivity;

/**
 * Supplies dependencies to the password screens (the activity component).
 */
public interface PasswordResetInjector {
    void injectPasswordResetActivity(PasswordResetActivity activity);

    void injectPasswordChangeActivity(PasswordChangeActivity activity);
}
