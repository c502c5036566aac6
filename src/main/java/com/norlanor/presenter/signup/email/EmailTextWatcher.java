package com.norlanor.presenter.signup.email;

import android.text.Editable;
import android.text.TextWatcher;


import app.core.function.Action;

/** The e-mail field's watcher: each edit runs [onEdited] (the screen clears its e-mail warning with it). */
public final class EmailTextWatcher implements TextWatcher {
    public final SignUpEmailActivity activity;
    public final Action onEdited;

    public EmailTextWatcher(SignUpEmailActivity activity, Action onEdited) {
        this.activity = activity;
        this.onEdited = onEdited;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onEdited.invoke();
    }
}
