/*
 * Forwards the context-available callback to the password activity's inject method, so injection
 * runs once the activity's context exists.
 */
package com.norlanor.presenter.password;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final InjectablePasswordActivity activity;
    public ContextAvailableListener(InjectablePasswordActivity activity) { this.activity = activity; }
    @Override public final void onContextAvailable(Context context) { activity.inject(); }
}
