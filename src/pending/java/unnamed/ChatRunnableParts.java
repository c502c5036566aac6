package unnamed;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ChatRunnable's kinds from 1 up: a library lambda (the NStation SDK's participation reply) merged into the app's
 * runnable; nothing in the app posts it, so it stays out of the build.
 */
final class ChatRunnableParts {
    static void run(Object obj) {
        ResponseTask responseTask = (ResponseTask) obj;
        ResponseCallback callback = responseTask.callback;
        try {
            // A null body throws NullPointerException, which is not caught here.
            JSONObject jSONObject = new JSONObject(Objects.requireNonNull(responseTask.body));
            // A missing "result" field reads as 0 and is reported as failure "0".
            int optInt = jSONObject.optInt("result");
            if (optInt != 200) {
                callback.fail(String.valueOf(optInt));
                return;
            }
            ParticipationListener participationListener = callback.client.participationListener;
            // When no listener is set, a successful result is dropped.
            if (participationListener != null) {
                participationListener.onResult(jSONObject, true);
                return;
            }
            return;
        } catch (JSONException e2) {
            e2.getMessage();
            // Parse errors are reported with an "error::" prefix followed by the exception
            // text.
            callback.fail("error::" + e2);
            return;
        }
    }
}
