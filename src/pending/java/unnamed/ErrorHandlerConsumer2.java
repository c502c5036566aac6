/*
 * RxJava Consumer whose caseId picks how each received value is handled. Case 0 and any value
 * other than 1 pass it to the stored ErrorCallback. Case 1 handles a Throwable for a
 * SignUpEmailActivity. An HTTP 400 resets the activity's header and opens phone-number
 * verification with the header text under request code 1002. Any other error is logged and
 * recorded to Firebase Crashlytics.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity;
import com.norlanor.presenter.signup.email.SignUpEmailActivity;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ErrorHandlerConsumer2 implements Consumer {
    public final int caseId;
    public final Object target;

    public ErrorHandlerConsumer2(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.caseId;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((ErrorCallback) obj2).invoke(obj);
                return;
            case 1:
                SignUpEmailActivity signUpEmailActivity = (SignUpEmailActivity) obj2;
                Throwable it = (Throwable) obj;
                int defaultCode = SignUpEmailActivity.DEFAULT_CODE;
                // Only an HttpException with status 400 takes this path; a 404, or an IOException,
                // goes to Crashlytics instead.
                if (it instanceof HttpException && ((HttpException) it).code() == 400) {
                    // The header is reset before its text is read, so the intent carries the text
                    // as it stands after the reset.
                    signUpEmailActivity.header.reset();
                    SignUpHeader header = signUpEmailActivity.header;
                    header.getClass();
                    Function1<? super SignUpHeader.Action, Unit> headerCallback = PhoneNumberVerificationSendingActivity.headerCallback;
                    ActivityUtils.startActivityForResultSafely(1002, signUpEmailActivity, PhoneNumberVerificationSendingActivity.Companion.newIntent(header.text));
                } else {
                    FirebaseCrashlytics.getInstance().log("find email error");
                    FirebaseCrashlytics.getInstance().recordException(it);
                }
                return;
            default:
                ((ErrorCallback) obj2).invoke(obj);
                return;
        }
    }
}
