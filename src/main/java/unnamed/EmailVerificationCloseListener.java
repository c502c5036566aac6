/*
 * Click listener that closes the email verification screen by finishing the activity it was built
 * with, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.login.EmailVerificationActivity;

public final class EmailVerificationCloseListener implements View.OnClickListener {

    public final EmailVerificationActivity activity;

    public EmailVerificationCloseListener(EmailVerificationActivity emailVerificationActivity) {
        this.activity = emailVerificationActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
