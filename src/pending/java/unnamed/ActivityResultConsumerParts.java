package unnamed;

import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity;

/**
 * ActivityResultConsumer's kinds from 1 up: a phone verification callback's hand-off, merged into the chat's
 * error consumer by the shrinker; nothing in the app creates them, so they stay out of the build.
 */
final class ActivityResultConsumerParts {
    static void accept(Object a, Object p1) {
        // Any kind other than 0 forwards the value to the callback unchanged.
        Callback4 callback = (Callback4) a;
        int defaultValue = PhoneNumberVerificationReceivingActivity.DEFAULT_VALUE;
        callback.invoke(p1);
    }
}
