/*
 * Handles a response that arrives as an argument array. The last element is turned into a string,
 * parsed as a JSON object and passed to onResult, and successAction runs afterwards only when the
 * object's "success" field is true. Any error from casting, parsing or a callback propagates out
 * of invoke as thrown, checked exceptions included.
 */
package unnamed;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class JsonSuccessCallback implements Function1 {
    public final Function1 onResult;
    public final Function0 successAction;
    public final HangupBridge failureAction;

    public JsonSuccessCallback(Function1 onResult, Function0 successAction, HangupBridge hangupBridge) {
        this.onResult = onResult;
        this.successAction = successAction;
        this.failureAction = hangupBridge;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // obj must be a non-empty Object array; another type or an empty array throws here
            // before any callback runs.
            Object[] objArr = (Object[]) obj;
            // The last argument carries the JSON response.
            JSONObject jSONObject = new JSONObject(String.valueOf(objArr[objArr.length - 1]));
            this.onResult.invoke(jSONObject);
            // getBoolean throws when "success" is missing or not a boolean, and by then onResult
            // has already received the object.
            if (jSONObject.getBoolean("success")) {
                this.successAction.invoke();
            } else {
                this.failureAction.getClass();
            }
            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
