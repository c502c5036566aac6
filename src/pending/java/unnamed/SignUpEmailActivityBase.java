/*
 * Registers a SignUpContextListener at construction and injects dependencies once through the
 * generated component. inject casts the activity to SignUpEmailActivity, so it throws
 * ClassCastException for any other subclass.
 */
package unnamed;

import com.norlanor.presenter.signup.email.SignUpEmailActivity;

public abstract class SignUpEmailActivityBase extends BaseComponentActivity {
    public boolean injected = false;

    public SignUpEmailActivityBase() {
        addOnContextAvailableListener(new SignUpContextListener(this));
    }

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set first, so repeated calls inject only once.
        this.injected = true;
        ((SignUpEmailComponent) generatedComponent()).injectSignUpEmailActivity((SignUpEmailActivity) this);
    }
}
