package unnamed;

import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity;
import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity;

/**
 * SwitchConsumer's kinds from 1 up: a result callback's hand-off and the profile's older interest-sent dialog
 * (EncourageDialogInvoker; the current ProfileActivity uses EncourageDialog) merged into the chat history's
 * consumer by the shrinker; nothing in the app creates them, so they stay out of the build.
 */
final class SwitchConsumerParts {
    static void accept(Object payload, Object o, int kind) {
        switch (kind) {
            // Hands the emitted value straight to the callback.
            case 1: {
                ResultCallback callback = (ResultCallback) payload;
                int stableFlags = PhoneNumberVerificationReceivingActivity.stableFlags;
                callback.invoke(o);
                return;
            }
            // Any kind other than 0 and 1 passes the value to the encourage dialog invoker.
            default: {
                EncourageDialogInvoker encourageDialogInvoker = (EncourageDialogInvoker) payload;
                int stableFlags = ProfileActivity.stableFlags;
                encourageDialogInvoker.invoke(o);
                return;
            }
        }
    }
}
