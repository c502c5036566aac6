package unnamed;

import com.google.firebase.Firebase;
import com.google.firebase.crashlytics.FirebaseCrashlyticsKt;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

/**
 * ErrorHandler's kinds other than 1: library and other screens' lambdas merged into it (kind 0 wraps the source in a
 * dispose handle; the others report a throwable for an error-reporting view model). Nothing in the app creates them,
 * and they use classes the tree lacks (ScopedResource, DisposableScope, DisposeHandle, ErrorReportingViewModel), so
 * they stay out of the build.
 */
final class ErrorHandlerParts {
    static Object invoke(int kind, Object source, Object obj) {
        try {
            switch (kind) {
                case 0:
                    ScopedResource resource = (ScopedResource) source;
                    DisposableScope scope = (DisposableScope) obj;
                    return new DisposeHandle(resource);
                default:
                    ErrorReportingViewModel viewModel = (ErrorReportingViewModel) source;
                    Throwable th = (Throwable) obj;
                    if (th instanceof HttpException) {
                        Response<?> response = ((HttpException) th).response();
                        ResponseBody body;
                        // The error body can be read only once. A missing response or body leaves
                        // the message null.
                        String string = response != null && (body = response.errorBody()) != null ? body.string() : null;
                        JSONObject jSONObject = null;
                        if (string != null) {
                            // A body that is not JSON throws here. It is rethrown by the catch
                            // below, so it skips the crash report.
                            jSONObject = new JSONObject(string);
                        }
                        MutableLiveData valueChannel = viewModel.messageState;
                        String current = (String) valueChannel.getValue();
                        // getString throws if the JSON has no "message" key.
                        LiveValues.update(valueChannel, jSONObject != null ? jSONObject.getString("message") : null);
                    }
                    // Every throwable is recorded, whether it is an HTTP error or not.
                    FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(th);
                    return Unit.INSTANCE;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
