/*
 * Fetches an image URL's bytes as an InputStream through an OkHttp call. loadData builds a request
 * from the URL and its headers, stores the callback and enqueues the call through Firebase's
 * performance wrapper. onResponse or onFailure then reports back through that callback. The
 * response body and its wrapping stream stay in fields until cleanup closes them, and cancel stops
 * the call in flight.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.HttpException;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpStreamFetcher implements StreamFetcher<InputStream>, Callback {
    public StreamFetcher.DataCallback<? super InputStream> callback;
    public final Call.Factory callFactory;
    /**
     * volatile makes the call written by loadData visible to cancel on any thread.
     */
    public volatile Call call;
    public final ImageUrl glideUrl;
    public ResponseBody responseBody;
    public SizedInputStream stream;

    public OkHttpStreamFetcher(Call.Factory factory, ImageUrl imageUrl) {
        this.callFactory = factory;
        this.glideUrl = imageUrl;
    }

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void cleanup() {
        // Closing the stream may throw; the error is ignored, so the body is still closed and the
        // callback cleared.
        try {
            InputStream inputStream = this.stream;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException unused) {
        }
        ResponseBody responseBody2 = this.responseBody;
        if (responseBody2 != null) {
            responseBody2.close();
        }
        this.callback = null;
    }

    @Override
    public final void cancel() {
        Call call2 = this.call;
        if (call2 != null) {
            call2.cancel();
        }
    }

    @Override
    public final void loadData(FetchPriority priority, StreamFetcher.DataCallback<? super InputStream> dataCallback) {
        Request.Builder url = new Request.Builder().url(this.glideUrl.toUrlString());
        for (Map.Entry<String, String> entry : this.glideUrl.headers.getHeaders().entrySet()) {
            url.addHeader(entry.getKey(), entry.getValue());
        }
        Request build = url.build();
        // The callback is stored before the call is enqueued, so it is already set when the
        // asynchronous response arrives.
        this.callback = dataCallback;
        this.call = this.callFactory.newCall(build);
        FirebasePerfOkHttpClient.enqueue(this.call, this);
    }

    @Override
    public final FetchOrigin getDataSource() {
        return FetchOrigin.REMOTE;
    }

    @Override
    public final void onFailure(Call call2, IOException iOException) {
        Log.isLoggable("OkHttpFetcher", 3);
        this.callback.onLoadFailed(iOException);
    }

    @Override
    public final void onResponse(Call call2, Response response) {
        // The body is kept even for unsuccessful responses, so cleanup can close it.
        this.responseBody = response.body();
        if (response.isSuccessful()) {
            ResponseBody responseBody2 = this.responseBody;
            // A successful body must be non-null. Its content length and byte stream are wrapped
            // in a SizedInputStream, and that stream is what the callback receives.
            Preconditions4.checkNotNullWithMessage(responseBody2, "Argument must not be null");
            long contentLength = responseBody2.contentLength();
            InputStream byteStream = this.responseBody.byteStream();
            this.stream = new SizedInputStream(byteStream, contentLength);
            this.callback.onDataReady(this.stream);
            return;
        }
        // A status outside 200–299 fails with the response message and code, e.g. 404.
        this.callback.onLoadFailed(new HttpException(response.message(), response.code()));
    }
}
