/*
 * Forwards each focus change to SignUpEmailActivity.onEmailFocusChanged with the captured activity
 * and the new focus state; the view itself is ignored.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.signup.email.SignUpEmailActivity;

public final class SignUpEmailFocusListener implements View.OnFocusChangeListener {
    public final SignUpEmailActivity activity;

    //ctor
    public SignUpEmailFocusListener(SignUpEmailActivity _activity) {
        super();
        activity = _activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SignUpEmailActivity.onEmailFocusChanged(activity,hasFocus);
    }
}
