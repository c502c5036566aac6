/*
 * Single-argument callback whose kind fixes how the source and argument are cast. Kind 0 reports a
 * throwable to the phone verification screen. Kind 1 puts the profile search view model into its
 * error state. Any other kind applies the function held by the source to a Float and returns the
 * float result. A source that does not match its kind fails with ClassCastException.
 */
package unnamed;

import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionCallback implements Function1 {
    public final int kind;
    public final Object source;

    public MultiActionCallback(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.source;
        switch (i) {
            case 0: {
                PhoneVerificationPresenter presenter = (PhoneVerificationPresenter) obj2;
                Throwable th = (Throwable) obj;
                PhoneNumberVerificationSendingActivity phoneNumberVerificationSendingActivity = presenter.view;
                // The presenter's view is a lateinit property, checked again before each call; if
                // it is unset, Kotlin's uninitialized property exception is thrown and no error is
                // shown.
                if (phoneNumberVerificationSendingActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                phoneNumberVerificationSendingActivity.showError(th.getMessage());
                PhoneNumberVerificationSendingActivity phoneNumberVerificationSendingActivity2 = presenter.view;
                if (phoneNumberVerificationSendingActivity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                phoneNumberVerificationSendingActivity2.hideProgress();
                return Unit.INSTANCE;
            }
            case 1: {
                ProfileSearchViewModel viewModel = (ProfileSearchViewModel) obj2;
                Throwable error = (Throwable) obj;
                viewModel.setErrorState(true);
                return Unit.INSTANCE;
            }
            default: {
                ValueHolder3 valueHolder = (HostState) obj2;
                Float value = (Float) obj;
                return ((Number) ((Function1) valueHolder.getValue()).invoke(value)).floatValue();
            }
        }
    }
}
