package unnamed;

import com.norlanor.presenter.password.PasswordResetActivity;

/**
 * Supplies dependencies to a PasswordResetActivity through its inject method.
 */
public interface PasswordResetInjector {
    void inject(PasswordResetActivity activity);
}
