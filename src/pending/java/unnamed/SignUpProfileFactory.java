/*
 * Supplies a SignUpProfileDelegate for the activity given at construction through Kotlin's
 * no-argument function interface, so a delegate is built only when invoke is called.
 */
package unnamed;

import com.norlanor.presenter.signup.profile.SignUpProfileActivity;
import kotlin.jvm.functions.Function0;

public final class SignUpProfileFactory implements Function0 {
    /**
     * Captured at construction and never reassigned, so every delegate that invoke builds is bound
     * to this same activity.
     */
    public final SignUpProfileActivity activity;

    public SignUpProfileFactory(SignUpProfileActivity signUpProfileActivity) {
        this.activity = signUpProfileActivity;
    }

    /**
     * Each call builds a fresh SignUpProfileDelegate for the captured activity; nothing is cached.
     */
    @Override
    public final Object invoke() {
        int state = SignUpProfileActivity.DEFAULT_STATE;
        SignUpProfileActivity signUpProfileActivity = this.activity;
        return new SignUpProfileDelegate(signUpProfileActivity);
    }
}
