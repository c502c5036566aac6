/*
 * Adapts a loader keyed by Uri so it accepts string models, by turning each string into a Uri and
 * delegating. The three nested factories build it for AssetFileDescriptor, ParcelFileDescriptor
 * and InputStream data, each by asking the registry for the matching Uri loader.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public final class StringUriLoader<Data> implements DataLoader {
    public final DataLoader<Uri, Data> delegate;

    public static final class AssetFileDescriptorFactory implements DataFetcherFactory<String, AssetFileDescriptor> {
        @Override
        public final DataLoader<String, AssetFileDescriptor> build(FetcherRegistry registry) {
            return new StringUriLoader<>(registry.buildFetcher(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static final class ParcelFileDescriptorFactory implements DataFetcherFactory<String, ParcelFileDescriptor> {
        @Override
        public final DataLoader<String, ParcelFileDescriptor> build(FetcherRegistry registry) {
            return new StringUriLoader<>(registry.buildFetcher(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public StringUriLoader(DataLoader<Uri, Data> uriDataLoader) {
        this.delegate = uriDataLoader;
    }

    @Override
    public final boolean accepts(Object model) {
        // Every model is accepted here; rejection happens in load, which returns null.
        return true;
    }

    @Override
    public final DataLoader.LoadResult load(Object model, int width, int height, LoadOptions options) {
        String path = (String) model;
        Uri uri = null;
        // A null or empty string leaves uri null, so load returns null.
        if (!TextUtils.isEmpty(path)) {
            // A leading slash is treated as an absolute file path; for example, /sdcard/a.jpg
            // becomes a file Uri for that path.
            if (path.charAt(0) == '/') {
                uri = Uri.fromFile(new File(path));
            } else {
                uri = Uri.parse(path);
                // A string that parses without a scheme, such as photo.jpg, is also treated as a
                // file path.
                if (uri.getScheme() == null) {
                    uri = Uri.fromFile(new File(path));
                }
            }
        }
        // Returns null when no Uri could be made or when the delegate does not accept it.
        if (uri == null || !this.delegate.accepts(uri)) {
            return null;
        }
        return this.delegate.load(uri, width, height, options);
    }

    public static final class InputStreamFactory implements DataFetcherFactory<String, InputStream> {
        @Override
        public final DataLoader<String, InputStream> build(FetcherRegistry registry) {
            return new StringUriLoader<>(registry.buildFetcher(Uri.class, InputStream.class));
        }
    }
}
