package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.activity.result.ActivityResult;

import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity;
import com.mitetix.nstation.ui.activity.RequestActivity;

import io.reactivex.functions.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each method casts target to a different type, so use an instance only through the interface that
 * matches its target.
 */
public final class MultiCallback implements Predicate, ParticipationListener, h8 {
    public final Object target;

    public MultiCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onCampsLoaded(Object response, boolean success) {
        RequestActivity activity = (RequestActivity) this.target;
        int i = RequestActivity.DEFAULT_VALUE;
        // Throws NullPointerException on a null response, even when success is false.
        response.getClass();
        if (success) {
            try {
                CampInfo camp;
                String str = response.toString();
                str.getClass();
                JSONArray camps = new JSONObject(str).optJSONArray("camp");
                // A missing or empty camp array leaves orderedItems unchanged.
                if (camps != null && camps.length() > 0) {
                    for (int index = 0; index < camps.length(); index++) {
                        JSONObject item = camps.getJSONObject(index);
                        camp = new CampInfo(item.optInt("campid", -1), item.optInt("joinmckey", -1));
                        // Keyed by name, with HTML markup and entities resolved to plain text.
                        activity.orderedItems.put(Html.fromHtml(item.optString("name", ""), 0).toString(), camp);
                    }
                }
            } catch (Exception e) {
                // Parse errors are only logged, and entries added before the failure remain.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(Object value) {
        TogetherFragment fragment = (TogetherFragment) this.target;
        ActivityResult result = (ActivityResult) value;
        result.getClass();
        // -1 is Activity.RESULT_OK, so cancelled or other results skip the refresh.
        if (result.resultCode == -1) {
            fragment.getViewModel().refresh(false);
        }
    }

    @Override
    public boolean test(Object value) {
        PhoneNumberVerificationSendingActivity activity = (PhoneNumberVerificationSendingActivity) this.target;
        Function1<? super LoginHomeRepository.Result, Unit> listener = PhoneNumberVerificationSendingActivity.resultHandler;
        value.getClass();
        PhoneVerificationBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String input = binding.phoneInput.getText().toString();
        if (!TextUtils.isEmpty(input)) {
            return Patterns.PHONE.matcher(input).matches();
        }
        return false;
    }
}
