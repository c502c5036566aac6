package unnamed;

import com.google.firebase.Firebase;
import com.google.firebase.crashlytics.FirebaseCrashlyticsKt;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MutableLiveData;

public final class HttpErrorHandler implements Function1 {
    public final AllCardViewModel viewModel;

    public HttpErrorHandler(AllCardViewModel redVar) {
        this.viewModel = redVar;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Throwable throwable = (Throwable) obj;
            // Only HTTP errors can carry a server message; every throwable is still recorded
            // below.
            if (throwable instanceof HttpException) {
                Response response = ((HttpException) throwable).response();
                JSONObject jSONObject = null;
                ResponseBody errorBody = response != null ? response.errorBody() : null;
                String string = errorBody != null ? errorBody.string() : null;
                // A missing response or body leaves the message null. A body that is not JSON
                // also leaves it null.
                JSONObject jSONObject2 = string != null ? parseJson(string) : null;
                MutableLiveData valueChannel = this.viewModel.messageState;
                valueChannel.getClass();
                String cast = (String) valueChannel.getValue();
                if (jSONObject2 != null) {
                    jSONObject = jSONObject2;
                }
                // Posts the "message" field, or null when there was no body. A body without that
                // key posts null.
                LiveDataUtils.setValue(valueChannel, jSONObject != null ? jSONObject.optString("message", null) : null);
            }
            FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(throwable);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Checked exceptions, such as IOException from reading the body, propagate without
            // wrapping.
            throw rethrow(th);
        }
    }

    private static JSONObject parseJson(String string) {
        try {
            return new JSONObject(string);
        } catch (JSONException e) {
            return null;
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
