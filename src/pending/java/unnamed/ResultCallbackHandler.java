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

/**
 * The type of target depends on which callback is used: HiddenActivity, RequestActivity or
 * ViewModelHost.
 */
public final class ResultCallbackHandler implements OnFailureListener, ResponseListener, ActivityResultCallback {
    public final Object target;

    public ResultCallbackHandler(Object obj) {
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        String str;
        HiddenActivity hiddenActivity = (HiddenActivity) this.target;
        exc.getClass();
        // Only an ApiException whose status code is in defaultKeyCodes counts as interrupted.
        // Every other failure is reported as unknown.
        if (!(exc instanceof ApiException) || !KeyCodeDefaults.defaultKeyCodes.contains(Integer.valueOf(((ApiException) exc).getStatusCode()))) {
            str = "CREATE_UNKNOWN";
        } else {
            str = "CREATE_INTERRUPTED";
        }
        ResultReceiver resultReceiver = hiddenActivity.a;
        resultReceiver.getClass();
        hiddenActivity.a(resultReceiver, str, "During save password, found password failure response from one tap " + exc.getMessage());
    }

    @Override // unnamed.ResponseListener
    public final void showAgreeContents(Object obj, boolean z) {
        RequestActivity requestActivity = (RequestActivity) this.target;
        int i = RequestActivity.x;
        obj.getClass();
        // A false flag means nothing is shown.
        if (!z) {
            return;
        }
        try {
            obj.toString().getClass();
            // A missing cs_agree_contents key yields empty text rather than an exception. JSON
            // errors are only printed.
            String optString = new JSONObject(obj.toString()).optString("cs_agree_contents");
            // Flag 0 for Html.fromHtml is FROM_HTML_MODE_LEGACY.
            View findViewById = requestActivity.findViewById(R.id.tv_agree_contents);
            findViewById.getClass();
            ((TextView) findViewById).setText(Html.fromHtml(optString, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // unnamed.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ViewModelHost host = (ViewModelHost) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        activityResult.getClass();
        // -1 is Activity.RESULT_OK. Any other result leaves the view model unrefreshed.
        if (activityResult.a == -1) {
            host.getViewModel().refresh(false);
        }
    }
}
