/*
 * Sends the OTP payment confirmation for a PaymentActivity. A token-bearing request to
 * gift/pay_phone gets the activity's paymentForm through replaceAPIFromAPI, then the typed OTP,
 * and is executed through toJson. A reply whose fields parse reaches the UI thread as a
 * PaymentResultTask carrying a message and a 0/1 success flag. A failed request or an unparsable
 * reply only shows a toast. Because the result is posted with runOnUiThread, run can execute on a
 * worker thread.
 */
package unnamed;

import com.DorvaLia.R;
import com.norlanor.presenter.payment.PaymentActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Lazy;

/**
 * Runnable whose type, set by the caller, picks the action and the cast of target: 1 for
 * PaymentActivity; the other types wait in PaymentOtpTaskParts.
 */
public final class PaymentOtpTask implements Runnable {
    /**
     * Selects the branch in run: only 1 does any work, and every other value returns at once.
     */
    public final int type;
    /**
     * Cast to PaymentActivity when type is 1, so any other class there throws ClassCastException
     * from run.
     */
    public final Object target;

    public PaymentOtpTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 1:
                PaymentActivity paymentActivity = (PaymentActivity) obj;
                int defaultFlag = PaymentActivity.DEFAULT_FLAG;
                Lazy clientLazy = ApiRequest.Companion.getClientLazy();
                ApiRequest withToken = ApiRequest.Factory.INSTANCE.createWithToken(paymentActivity, "gift/pay_phone");
                paymentActivity.replaceAPIFromAPI(withToken, paymentActivity.paymentForm);
                // The OTP is the text in authCodeInput at the moment run executes.
                withToken.addFormField("params[otp]", paymentActivity.authCodeInput.getText().toString());
                // Stays 0 unless the reply's Result is 0, and is handed to PaymentResultTask as
                // the success flag.
                int success = 0;
                String message = "";
                try {
                    JSONObject json = withToken.toJson();
                    // Result 0 shows the localized completion text; any other code shows the
                    // server's ErrMsg. A missing Result or ErrMsg throws JSONException and ends in
                    // the failure toast below.
                    if (json.getInt("Result") == 0) {
                        success = 1;
                        message = paymentActivity.getString(R.string.Complete_payment);
                    } else {
                        message = json.getString("ErrMsg");
                    }
                    paymentActivity.runOnUiThread(new PaymentResultTask(paymentActivity, message, success));
                    return;
                } catch (IOException e) {
                    // An IOException thrown by toJson gives the disconnect toast, and no
                    // PaymentResultTask is posted.
                    paymentActivity.toast(paymentActivity.getString(R.string.server_disconnect_please_retry));
                    return;
                } catch (JSONException e) {
                    paymentActivity.toast(paymentActivity.getString(R.string.Payment_fail_Please_retry));
                    return;
                }
            default:
                // Types 0 and 2 and up were Firestore's lambdas merged into this task; nothing
                // creates them, so they wait in PaymentOtpTaskParts.
                return;
        }
    }
}
