package unnamed;

import com.norlanor.presenter.login.LoginActivity;

/**
 * Fills the injected fields of LoginActivity (the activity component).
 */
public interface LoginCallback {

    void injectLoginActivity(LoginActivity activity);
}
