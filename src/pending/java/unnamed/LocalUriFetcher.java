/*
 * Base fetcher for content URIs. loadData asks the subclass to open the URI through the
 * ContentResolver, keeps the result and passes it to the callback. cleanup asks the subclass to
 * close it. A FileNotFoundException is reported through onLoadFailed.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements DataFetcher<T> {

    public final ContentResolver resolver;
    /**
     * Null until an open succeeds, so cleanup does nothing before that or after a failed load.
     */
    public T data;

    public final Uri uri;
    public final boolean enabled;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri, boolean z) {
        this.resolver = contentResolver;
        this.uri = uri;
        this.enabled = z;
    }

    /**
     * Cancel does nothing, because the open runs synchronously inside loadData.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        T t = this.data;
        if (t != null) {
            try {
                // Close errors are dropped, so cleanup never throws an IOException.
                closeData(t);
            } catch (IOException e) {
            }
        }
    }

    public abstract void closeData(T t) throws IOException;

    @Override
    public final void loadData(Priority priority, DataFetcher.Callback<? super T> callback) {
        try {
            Uri uri = this.uri;
            this.data = (T) openData(this.resolver, uri);
            callback.onDataReady(this.data);
        } catch (FileNotFoundException e) {
            Log.isLoggable("LocalUriFetcher", 3);
            callback.onLoadFailed(e);
        }
    }

    public abstract Object openData(ContentResolver contentResolver, Uri uri) throws FileNotFoundException;

    @Override
    public final DataSource2 getDataSource() {
        return DataSource2.LOCAL;
    }
}
