/*
 * Activity base that registers a context-available listener on construction; inject casts the
 * generated component and injects this sign-up terms activity, at most once per instance because
 * of the injected flag.
 */
package unnamed;

import com.norlanor.presenter.signup.terms.SignUpTermsActivity;

public abstract class InjectableSignUpTermsActivity extends BaseActivity {
    public boolean injected = false;

    public InjectableSignUpTermsActivity() {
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
