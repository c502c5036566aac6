/*
 * An activity base that registers a listener in its constructor, so injection waits until a
 * context is available. The injected flag limits inject() to one pass, and that pass casts the
 * instance to LoginActivity.
 */
package unnamed;

import com.norlanor.presenter.login.LoginActivity;

public abstract class BaseLoginActivity extends BaseComponentActivity {
    public boolean injected = false;

    public BaseLoginActivity() {
        addOnContextAvailableListener(new LoginInjectorListener(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((LoginCallback) generatedComponent()).injectLoginActivity((LoginActivity) this);
        }
    }
}
