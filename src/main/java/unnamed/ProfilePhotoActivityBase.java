/*
 * Hilt base class for the profile photo registration activity. A listener added in the constructor
 * calls inject once a context is available, and inject runs the component's injection at most
 * once.
 */
package unnamed;

import com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity;

public abstract class ProfilePhotoActivityBase extends BaseActivity {
    public boolean injected = false;

    public ProfilePhotoActivityBase() {
        addOnContextAvailableListener(new ContextInjectingListener(this));
    }

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ProfilePhotoCallback) generatedComponent()).injectProfilePhotoRegistrationActivity((ProfilePhotoRegistrationActivity) this);
    }
}
