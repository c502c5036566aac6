/*
 * Handles the result of an OkHttp download call. On a successful response it writes the body to
 * the given file, reads the file back and parses it as a JSON object. It caches that object under
 * the request url in the LottieCache JSON cache and passes it to the listener with the HTTP status
 * code. Network failures, a null body, a non-2xx status, and IO or JSON errors are all reported to
 * the listener with the same code 9473.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class DownloadCallback2 implements Callback {
    public final FileTextIo owner;
    public final JsonDownloadListener callback;
    public final File file;
    public final String url;

    public DownloadCallback2(FileTextIo owner, JsonDownloadListener callback, File file, String url) {
        this.owner = owner;
        this.callback = callback;
        this.file = file;
        this.url = url;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        // Network failures are printed and reported to the listener as an error.
        iOException.printStackTrace();
        callback.onError(iOException, 9473);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        File file = this.file;
        FileTextIo owner = this.owner;
        JsonDownloadListener callback = this.callback;
        try {
            if (response.isSuccessful()) {
                ResponseBody responseBodyBody = response.body();
                if (responseBodyBody == null) {
                    callback.onError(new IllegalStateException("File download failed: response body is null"), 9473);
                    return;
                }
                // The body is streamed to disk first and then read back, so the cached JSON is
                // parsed from the file contents.
                FileTextIo.writeFile(owner, file, responseBodyBody.source());
                String str2 = FileTextIo.readFile(file);
                JSONObject joStr2 = new JSONObject(str2);
                LottieCache cache = LottieCache.getInstance();
                String url = this.url;
                cache.getJsonCache().put(url, joStr2);
                callback.onSuccess(response.code(), joStr2);
            } else {
                callback.onError(new IllegalStateException("File download failed: unsuccessful response"), 9473);
            }
        } catch (JSONException | IOException e) {
            callback.onError(e, 9473);
            return;
        } finally {
            // The finally block closes the response on every path here, including the early return
            // for a null body and the catch branch.
            response.close();
        }
    }
}
