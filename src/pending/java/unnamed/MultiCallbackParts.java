/*
 * Two static callbacks take an untyped target and value and cast them to the screen types they
 * expect. onActivityResult asks the together fragment's view model to refresh with false only on
 * an OK result. test returns whether the phone input is non-empty and matches Patterns.PHONE.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import androidx.activity.result.ActivityResult;
import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity;
import com.mitetix.nstation.model.CampInfo;
import com.mitetix.nstation.ui.activity.RequestActivity;
import io.reactivex.functions.Predicate;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** MultiCallback's callbacks that nothing in the app creates: the together tab's settings result and the phone-number check. */
final class MultiCallbackParts {
    static void onActivityResult(Object target, Object value) {
        TogetherFragment fragment = (TogetherFragment) target;
        ActivityResult result = (ActivityResult) value;
        // A null result throws NullPointerException here, before its code is read.
        result.getClass();
        // -1 is Activity.RESULT_OK, so cancelled or other results skip the refresh.
        if (result.resultCode == -1) {
            fragment.getViewModel().refresh(false);
        }
    }

    static boolean test(Object target, Object value) {
        PhoneNumberVerificationSendingActivity activity = (PhoneNumberVerificationSendingActivity) target;
        Function1<? super LoginHomeRepository.Result, Unit> listener = PhoneNumberVerificationSendingActivity.resultHandler;
        // A null value throws here, but the check below reads the phone input on the binding, not
        // the value.
        value.getClass();
        PhoneVerificationBinding binding = activity.binding;
        if (binding == null) {
            // This call always throws, so the following throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String input = binding.phoneInput.getText().toString();
        // Empty input returns false without running the pattern, so "" gives false.
        if (!TextUtils.isEmpty(input)) {
            return Patterns.PHONE.matcher(input).matches();
        }
        return false;
    }

}
