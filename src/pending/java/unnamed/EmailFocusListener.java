/*
 * Focus listener for the sign-up email screen that checks the email field when focus is gained and
 * re-evaluates the password warning on every focus change.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.DorvaLia.R;
import com.norlanor.presenter.signup.email.SignUpEmailActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmailFocusListener implements View.OnFocusChangeListener {
    public final SignUpEmailActivity activity;

    public EmailFocusListener(final SignUpEmailActivity eventListener) {
        this.activity = eventListener;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        String email;
        // The email check runs only when focus is gained and the field is not empty; this listener
        // shows the email warning but never hides it.
        if (hasFocus) {
            String inputEmail = this.activity.binding.emailInput.getText().toString();
            boolean emailEmpty = TextUtils.isEmpty(inputEmail);
            if (!emailEmpty) {
                Pattern patterns = Patterns.EMAIL_ADDRESS;
                if(inputEmail == null) {
                    email = "";
                }
                else {
                    // Spaces are removed before matching, so text that matches the email pattern
                    // once its spaces are removed raises no warning.
                    email = inputEmail.replace(" ", "");
                }
                Matcher matcherEmail = patterns.matcher(email);
                if (!matcherEmail.matches()) {
                    String invalidEmail = this.activity.getString(R.string.signup_email_email_warning);
                    this.activity.showEmailWarning(invalidEmail, true);
                }
            }
        }

        // Runs whether focus is gained or lost; the warning shows only for non-empty text that
        // fails PasswordUtils.isValidPassword, so an empty field hides it.
        String password = this.activity.binding.passwordInput.getText().toString();
        boolean emptyPassword = TextUtils.isEmpty(password);
        boolean invalid = !emptyPassword && !PasswordUtils.isValidPassword(password);

        this.activity.setPasswordWarningVisible(invalid);
    }
}
