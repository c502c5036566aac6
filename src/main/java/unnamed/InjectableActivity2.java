package unnamed;

import com.norlanor.presenter.signup.terms.SignUpTermsActivity;

/**
 * Injection waits until a context is available, and the flag makes it run once. Only
 * SignUpTermsActivity passes the cast.
 */
public abstract class InjectableActivity2 extends BaseActivity {
    public boolean injected = false;

    public InjectableActivity2() {
        addOnContextAvailableListener(new SignUpTermsContextInjector(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((SignUpTermsComponent) generatedComponent()).injectSignUpTermsActivity((SignUpTermsActivity) this);
        }
    }
}
