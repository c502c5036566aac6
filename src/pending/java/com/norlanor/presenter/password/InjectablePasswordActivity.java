package com.norlanor.presenter.password;

import unnamed.InjectingBaseActivity;
import unnamed.PasswordResetInjector;

/**
 * Injects PasswordResetActivity once, when a context first becomes available. The flag makes any
 * later inject calls no-ops.
 */
public abstract class InjectablePasswordActivity extends InjectingBaseActivity {
    public boolean injected;

    public InjectablePasswordActivity() {
        injected = false;
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            PasswordResetInjector injector = (PasswordResetInjector) generatedComponent();
            // The cast makes PasswordResetActivity the only subclass that can be injected.
            injector.inject((PasswordResetActivity) this);
        }
    }
}
