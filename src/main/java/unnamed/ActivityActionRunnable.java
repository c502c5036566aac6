/*
 * Runs one of two fixed actions on a host activity, chosen by the actionType given at
 * construction. Type 0 expects a PaymentActivity and refreshes one value of its payment form from
 * a server response, reporting the outcome by toast. Any other value expects a WebViewActivity and
 * stops its progress animation and countdown. The activity is cast inside each branch, so a
 * mismatched activity type throws ClassCastException only when run.
 */
package unnamed;

import android.animation.Animator;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.mitetix.nstation.ui.activity.WebViewActivity;

import com.DorvaLia.R;
import com.norlanor.presenter.payment.PaymentActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityActionRunnable implements Runnable {
    public final AppCompatActivity activity;
    public final int actionType;

    public ActivityActionRunnable(AppCompatActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity =activity;
    }

    @Override
    public final void run() {
        // Type 0 requests a new auth number for the payment form.
        switch (actionType){
            case 0:
                PaymentActivity paymentActivity = (PaymentActivity)activity;
                int i = PaymentActivity.DEFAULT_FLAG;
                Lazy defaults = ApiRequest.Companion.getClientLazy();
                // Built with the activity's token for gift/get_otp, then passed with the current
                // paymentForm to replaceAPIFromAPI before its JSON is read.
                ApiRequest form = ApiRequest.Factory.INSTANCE.createWithToken(paymentActivity, "gift/get_otp");
                paymentActivity.replaceAPIFromAPI(form, paymentActivity.paymentForm);
                try {
                    JSONObject response = form.toJson();
                    ApiRequest paymentForm = paymentActivity.paymentForm;
                    String serverInfo = response.getString("ServerInfo");
                    // formNames and formValues are used as parallel lists, so the index of
                    // params[server_info] in one picks the slot in the other that receives
                    // ServerInfo.
                    int index = paymentForm.formNames.indexOf("params[server_info]");
                    paymentForm.formValues.set(index, serverInfo);
                    paymentActivity.toast(paymentActivity.getString(R.string.Issue_auth_number_again));
                } catch (IOException e) {
                    paymentActivity.toast(paymentActivity.getString(R.string.server_disconnect_please_retry));
                } catch (JSONException e2) {
                    paymentActivity.toast(paymentActivity.getString(R.string.Fail_to_auth_number));
                }
                return;
            default:
                WebViewActivity webviewActivity = (WebViewActivity) activity;
                int defaultValue = WebViewActivity.DEFAULT_VALUE;
                Animator animator = webviewActivity.progressAnimator;
                // Pause keeps the animator's current position; the countdown timer is cancelled
                // only when one exists.
                if (animator != null) {
                    animator.pause();
                    CountDownTimer countDownTimer = webviewActivity.getCountDownTimer();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        return;
                    }
                    return;
                }
                // Reached only when progressAnimator was never set, and throws Kotlin's
                // UninitializedPropertyAccessException naming that property.
                Intrinsics.throwUninitializedPropertyAccessException("progressAnimator");
        }
    }
}
