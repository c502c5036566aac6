package unnamed;

import com.norlanor.presenter.login.LoginActivity;

/**
 * Text change of the login screen's email or password field: re-checks whether the start button may be enabled.
 */
public final class InputChangedCallback {
    public final LoginActivity activity;

    public InputChangedCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        LoginActivity.updateLoginButton(activity);
    }
}
