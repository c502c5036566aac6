/*
 * Handles a JSON reply from an upload. A ret_code of 100 reports upload_success to the JavaScript
 * callback, shows the server message and closes the activity. Any other code reports server_error
 * and shows the message only when the reply has one.
 */
package unnamed;

import com.norlanor.presenter.web.BaseWebActivity;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class UploadResponseHandler implements Function1 {
    public final JavascriptCallbackInvoker callback;
    public final BaseWebActivity activity;

    public UploadResponseHandler(JavascriptCallbackInvoker callback, BaseWebActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject response = (JSONObject) obj;
        // optInt gives 0 when ret_code is missing, so such a reply takes the error branch.
        if (response.optInt("ret_code") == 100) {
            this.callback.invoke(new JavascriptResult(true, new JsonStatusResponse("upload_success", response), false, 8));
            // optString returns an empty string when msg is absent, so the success toast is shown
            // even then.
            this.activity.toast(response.optString("msg"));
            this.activity.finish();
        } else {
            this.callback.invoke(new JavascriptResult(false, new JsonStatusResponse("server_error", response), false, 8));
            if (response.has("msg")) {
                this.activity.toast(response.optString("msg"));
            }
        }

        return Unit.INSTANCE;
    }
}
