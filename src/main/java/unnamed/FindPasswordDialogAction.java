/*
 * Dialog button listener that starts PasswordResetActivity from the login screen, whatever the
 * dialog or button.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.norlanor.presenter.login.LoginActivity;
import com.norlanor.presenter.password.PasswordResetActivity;

/**
 * The wrong-password dialog's "find password" button: opens password reset.
 */
public final class FindPasswordDialogAction implements DialogInterface.OnClickListener {
    public final LoginActivity activity;

    public FindPasswordDialogAction(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // LoginActivity is not finished, so going back returns to it.
        activity.startActivity(new Intent(activity, PasswordResetActivity.class));
    }
}
