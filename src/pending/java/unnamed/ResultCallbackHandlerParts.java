/*
 * Holds two callback bodies. onFailure turns a failed credential save in HiddenActivity into an
 * error type and reports it through the activity's result receiver. onActivityResult refreshes a
 * host's view model when an activity returns an OK result.
 */
package unnamed;

import android.os.ResultReceiver;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import androidx.activity.result.ActivityResult;
import androidx.credentials.playservices.HiddenActivity;
import com.DorvaLia.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.mitetix.nstation.ui.activity.RequestActivity;
import org.json.JSONObject;

/** ResultCallbackHandler's callbacks that nothing in the app creates: the credential save failure (HiddenActivity) and a view model host's activity result. */
final class ResultCallbackHandlerParts {
    static void onFailure(Object target, Exception exc) {
        String str;
        HiddenActivity hiddenActivity = (HiddenActivity) target;
        exc.getClass();
        // Only an ApiException whose status code is in KeyCodeDefaults.defaultKeyCodes counts as
        // interrupted. Any other exception, or a code outside that set, reports CREATE_UNKNOWN.
        if (!(exc instanceof ApiException) || !KeyCodeDefaults.defaultKeyCodes.contains(Integer.valueOf(((ApiException) exc).getStatusCode()))) {
            str = "CREATE_UNKNOWN";
        } else {
            str = "CREATE_INTERRUPTED";
        }
        ResultReceiver resultReceiver = hiddenActivity.resultReceiver;
        // A null receiver throws NullPointerException here, before setupFailure is reached.
        resultReceiver.getClass();
        hiddenActivity.setupFailure(resultReceiver, str, "During save password, found password failure response from one tap " + exc.getMessage());
    }


    static void onActivityResult(Object target, Object obj) {
        ViewModelHost host = (ViewModelHost) target;
        ActivityResult activityResult = (ActivityResult) obj;
        activityResult.getClass();
        // -1 is Activity.RESULT_OK. A cancelled result (0) or any other code leaves the view model
        // untouched.
        if (activityResult.getResultCode() == -1) {
            host.getViewModel().refresh(false);
        }
    }

}
