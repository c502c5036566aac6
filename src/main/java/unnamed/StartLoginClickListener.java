package unnamed;

import android.view.View;

import com.norlanor.presenter.login.LoginActivity;

/**
 * The login screen's start button: logs in with the typed email and password.
 */
public final class StartLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public StartLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity.attemptLogin(activity);
    }
}
