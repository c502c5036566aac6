/*
 * Watches the sign-up password field. On the first edit after a warning, it turns the label back
 * to black and hides signupPasswordWarningLayout. Only afterTextChanged does any work.
 */
package com.norlanor.presenter.signup.email;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.DorvaLia.R;

/** The password field's watcher: an edit takes back the password warning the screen showed. */
public final class PasswordTextWatcher implements TextWatcher {
    public final SignUpEmailActivity activity;

    public PasswordTextWatcher(SignUpEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Nothing happens while the warning layout is absent or already hidden, so normal typing
        // doesn't reset the label colour on each keystroke.
        if (activity.signupPasswordWarningLayout != null && activity.signupPasswordWarningLayout.getVisibility() == View.VISIBLE) {
            activity.passwordLabel.setTextColor(ContextCompat.getColor(activity, R.color.black));
            activity.signupPasswordWarningLayout.setVisibility(View.GONE);
        }
    }
}
