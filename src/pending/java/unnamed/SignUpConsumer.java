/*
 * Consumer whose kind, set at construction, picks the handling. Kind 0 completes an email sign-up
 * response on the activity. Every other kind forwards the item to an ActionCallback4 target.
 */
package unnamed;

import android.content.Intent;

import com.norlanor.dorvalia.data.entity.user.NormalSignUp;
import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity;
import com.norlanor.presenter.signup.email.SignUpEmailActivity;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class SignUpConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public SignUpConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object item) {
        int k = this.kind;
        Object t = this.target;
        switch (k) {
            case 0: {
                SignUpEmailActivity activity = (SignUpEmailActivity) t;
                NormalSignUp body = (NormalSignUp) item;
                // The loading dialog is hidden first, before any of the branches below.
                activity.hideLoadingDialog();
                
                // User preferences are fetched once and cached on the activity for later calls.
                if (activity.userPreferences == null) {
                    activity.userPreferences = activity.preferenceManager.getUserPreferences();
                }
                
                SharedPreferencesWrapper prefs = activity.userPreferences;
                prefs.setEmail(activity.binding.emailInput.getText().toString());
                prefs.setToken(body.getToken());
                
                // Three outcomes: if no verification is required, sign-up finishes. If it is
                // required but unverified, the phone verification screen opens for a result with
                // request code 1002. If the phone is already verified, the stored phone is handed
                // on.
                if (activity.preferenceManager.getAppConfig().isPhoneVerificationRequired()) {
                    if (!activity.loginHomeRepository.isVerified()) {
                        LoginHomeRepository repo = activity.loginHomeRepository;
                        Function1 callback = PhoneNumberVerificationSendingActivity.resultCallback;
                        Intent intent = PhoneNumberVerificationSendingActivity.Companion
                                .newIntent(repo.verificationType);
                        ActivityUtils.startActivityForResultSafely(1002, activity, intent);
                    } else {
                        activity.handleVerifiedPhone(activity.loginHomeRepository.getVerifiedPhone());
                    }
                } else {
                    activity.finishSignUp();
                }
                break;
            }
            case 1: {
                ActionCallback4 callback = (ActionCallback4) t;
                callback.invoke(item);
                break;
            }
            // Kind 1 and every other kind behave the same, invoking the target callback with the
            // item.
            default: {
                ActionCallback4 callback = (ActionCallback4) t;
                callback.invoke(item);
            }
        }
    }
}
