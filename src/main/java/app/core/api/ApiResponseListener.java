package app.core.api;

/**
 * The answer of a request sent through {@link ApiClient}, on the main thread: the parsed reply with its HTTP code,
 * or the failure (code 0 when no reply came).
 */
public abstract class ApiResponseListener {
    public abstract void onSuccess(int code, Object result);

    public abstract void onFailure(int code, Exception e);
}
