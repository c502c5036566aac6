/*
 * Wraps another byte data source and forwards every call to it, while adding the bytes read to
 * bytesRead and keeping the last opened URI and response headers. open records the request URI
 * first. Whether or not the upstream open succeeds, it then takes the upstream's resolved URI if
 * there is one and copies its headers.
 */
package unnamed;

import android.net.Uri;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CountingDataSource implements ByteDataSource {
    public final ByteDataSource upstream;
    public Map<String, List<String>> responseHeaders;
    public Uri uri;
    public long bytesRead = 0;

    public CountingDataSource(ByteDataSource byteDataSource) {
        this.upstream = (ByteDataSource) Preconditions.checkNotNull(byteDataSource);
        this.uri = Uri.EMPTY;
        this.responseHeaders = Collections.emptyMap();
    }

    @Override
    public final void addTransferListener(TransferObserver transferObserver) {
        Preconditions.checkNotNull(transferObserver);
        this.upstream.addTransferListener(transferObserver);
    }

    @Override
    public final long open(DataRequest dataRequest) throws IOException {
        this.uri = dataRequest.uri;
        // Headers are cleared before opening, so values from a previous request are not visible
        // while the new open runs.
        this.responseHeaders = Collections.emptyMap();
        try {
            return this.upstream.open(dataRequest);
        } finally {
            // This runs in finally, so the URI and headers are captured even when open throws; a
            // null upstream URI keeps the request URI.
            Uri uri2 = this.upstream.getUri();
            if (uri2 != null) {
                this.uri = uri2;
            }
            this.responseHeaders = this.upstream.getResponseHeaders();
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read = this.upstream.read(bArr, i, i2);
        // A return of -1 marks end of input and is not counted, e.g. reads of 100 and then -1
        // leave the count at 100.
        if (read != -1) {
            this.bytesRead += (long) read;
        }
        return read;
    }

    @Override
    public final void close() throws IOException {
        this.upstream.close();
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        // These getters ask the upstream each time rather than returning the fields set in open.
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }
}
