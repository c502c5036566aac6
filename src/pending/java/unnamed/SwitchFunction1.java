/*
 * Single-argument function whose behavior is chosen by caseId: case 0 ignores the argument and
 * wraps the owner, a PinnableItem, in a new MapHolder; any other case treats the owner as a
 * phone-verification presenter and the argument as an error, showing its message and then the
 * resend button.
 */
package unnamed;

import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchFunction1 implements Function1 {
    public final int caseId;
    public final Object owner;

    public SwitchFunction1(Object obj, int i) {
        this.caseId = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        PhoneNumberVerificationReceivingActivity phoneNumberVerificationReceivingActivity;
        // The owner's type must match the case, or the cast fails with ClassCastException.
        switch (this.caseId) {
            case 0:
                PinnableItem pinnableItem = (PinnableItem) this.owner;
                return new MapHolder(pinnableItem);
            default:
                PhoneVerificationPresenter phoneVerificationPresenter = (PhoneVerificationPresenter) this.owner;
                Throwable it = (Throwable) obj;
                // The view must have been set before this runs; while it is still null, an
                // uninitialized-property exception naming "view" is thrown and nothing is shown.
                phoneNumberVerificationReceivingActivity = phoneVerificationPresenter.view;
                if (phoneNumberVerificationReceivingActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                // The message may be null and is passed on as is.
                phoneNumberVerificationReceivingActivity.showErrorMessage(it.getMessage());
                PhoneNumberVerificationReceivingActivity phoneNumberVerificationReceivingActivity2 = phoneVerificationPresenter.view;
                // The view is read again before showing the resend button, with the same null
                // check.
                if (phoneNumberVerificationReceivingActivity2 != null) {
                    phoneNumberVerificationReceivingActivity2.showResendButton();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
        }
    }
}
