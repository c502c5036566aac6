package unnamed;

import com.norlanor.presenter.login.LoginActivity;

/**
 * Single-method callback that is handed the LoginActivity.
 */
public interface LoginCallback {

    void onLoginResult(LoginActivity activity);
}
