package app.core.api;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.GsonProvider;

/**
 * Plain form requests to the app's API over the shared HTTP client (the one of GsonProvider's Retrofit, so the
 * server setting and token header apply). Replies are parsed with the API's Gson and handed to an
 * {@link ApiResponseListener} on the main thread.
 */
public final class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    /** The shared client as it is when this is first used. */
    public final OkHttpClient httpClient;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ApiClient() {
        this.httpClient = (OkHttpClient) GsonProvider.retrofit.callFactory();
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /** A form body of [params]' entries (keys and values as strings). */
    public RequestBody createBody(Map<?, ?> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            builder.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        return builder.build();
    }

    /**
     * A request to [url]; [acceptJson] asks for a JSON reply. The shared client adds the token header.
     */
    public Request.Builder newRequestBuilder(String url, boolean acceptJson) {
        Request.Builder builder = new Request.Builder().url(url);
        if (acceptJson) {
            builder.header("Accept", "application/json");
        }
        return builder;
    }

    /** Sends [request]; a reply is parsed as [type] and handed to [listener]. */
    public <T> void enqueue(Request request, ApiResponseListener listener, Class<T> type) {
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> listener.onFailure(0, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                deliver(response, listener, type);
            }
        });
    }

    /** Parses [response] as [type] and hands it to [listener] on the main thread. */
    public <T> void deliver(Response response, ApiResponseListener listener, Class<T> type) {
        int code = response.code();
        try (ResponseBody body = response.body()) {
            T result = GsonProvider.gson.fromJson(body == null ? "" : body.string(), type);
            if (result == null) {
                throw new IOException("Empty reply (HTTP " + code + ")");
            }
            mainHandler.post(() -> listener.onSuccess(code, result));
        } catch (Exception e) {
            mainHandler.post(() -> listener.onFailure(code, e));
        }
    }
}
