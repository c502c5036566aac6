package unnamed;

import android.view.View;

import com.norlanor.presenter.login.LoginActivity;
import com.norlanor.presenter.signup.email.SignUpEmailActivity;

/**
 * "No account yet" on the email login screen: starts the email sign-up, as a phone lookup that finds no account does.
 */
public final class NoAccountClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int type;

    public NoAccountClickListener(LoginActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        activity.registrationCache.setSnsType(LoginType.EMAIL);
        SignUpEmailActivity.start(activity);
    }
}
