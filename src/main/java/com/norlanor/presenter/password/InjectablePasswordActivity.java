/*
 * Injects dependencies once into the PasswordResetActivity subclass. The constructor registers the
 * context listener, and the injected flag makes every later inject call do nothing.
 */
package com.norlanor.presenter.password;

import unnamed.BaseActivity;
import unnamed.PasswordResetInjector;

public abstract class InjectablePasswordActivity extends BaseActivity {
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
            injector.injectPasswordResetActivity((PasswordResetActivity) this);
        }
    }
}
