package com.norlanor.presenter.signup.email;

import android.view.View;


import app.core.util.keyboard.KeyboardAssistant;

/**
 * The e-mail sign-up's keyboard listener: while the keyboard is up the dummy header gives its room to the form
 * (the heights the screen measured first are kept, see cacheLayoutHeights); it comes back when the keyboard goes.
 */
public final class SignUpKeyboardListener implements KeyboardAssistant.Listener {
    public final SignUpEmailActivity activity;

    public SignUpKeyboardListener(SignUpEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        SignUpEmailActivity.cacheLayoutHeights(activity);
        activity.dummyHeaderView.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHidden() {
        activity.dummyHeaderView.setVisibility(View.VISIBLE);
    }
}
