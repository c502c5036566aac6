/*
 * Base activity that injects its dependencies through the generated component when its context
 * becomes available, using a flag so that injection runs at most once.
 */
package unnamed;

import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity;

public abstract class PhoneVerificationReceiverBase extends BaseActivity {
    public boolean injected = false;

    public PhoneVerificationReceiverBase() {
        super();
        this.addOnContextAvailableListener(new ContextInjectListener(this));
    }

    @Override
    public final void inject() {
        // The flag is set before injecting. The cast that follows works only when this object is a
        // PhoneNumberVerificationReceivingActivity.
        if (!this.injected) {
            this.injected = true;
            ((PhoneVerificationInjector) this.generatedComponent()).injectPhoneNumberVerificationReceivingActivity((PhoneNumberVerificationReceivingActivity) this);
        }
    }
}
