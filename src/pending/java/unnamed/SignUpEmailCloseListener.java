/*
 * Click listener that closes the sign-up email screen by finishing its activity; the clicked view
 * is ignored.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.signup.email.SignUpEmailActivity;

public final class SignUpEmailCloseListener implements View.OnClickListener {
    public final SignUpEmailActivity activity;

    public SignUpEmailCloseListener(SignUpEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int activityLaunchCode = SignUpEmailActivity.DEFAULT_STATE;
        this.activity.finish();
    }
}
