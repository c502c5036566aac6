/*
 * Handles the reply of an asynchronous id availability request: a reply is parsed as
 * EmailAvailable through ApiClient.deliver, and a failure with no reply reaches the listener with
 * code 0, both posted to the main thread.
 */
package app.core.api.service;

import android.os.Handler;
import android.os.Looper;

import com.norlanor.dorvalia.data.entity.user.EmailAvailable;

import java.io.IOException;

import app.core.api.ApiClient;
import app.core.api.ApiResponseListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** The answer of user/id_available: the reply as {@link EmailAvailable}, or the failure, to [listener]. */
public final class IdAvailableCallback implements Callback {
    public final UserService service;
    public final ApiResponseListener listener;
    public final Request request;

    public IdAvailableCallback(UserService service, ApiResponseListener listener, Request request) {
        this.service = service;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(0, e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // deliver closes the body and sends an empty or unparsable reply to onFailure along with
        // the reply's HTTP code.
        ApiClient.getInstance().deliver(response, listener, EmailAvailable.class);
    }
}
