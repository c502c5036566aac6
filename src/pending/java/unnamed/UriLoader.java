package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * {@link ModelLoader} for local {@link Uri}s with the file, content or android.resource scheme.
 *
 * @param <Data> The type of data that will be obtained for handled {@link Uri}s.
 */
public final class UriLoader<Data> implements ModelLoader {
    /**
     * Only these three schemes are accepted. A Uri with no scheme is never handled.
     */
    public static final Set<String> SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<>(Arrays.asList(new String[]{ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_CONTENT,
                            ContentResolver.SCHEME_ANDROID_RESOURCE})));
    public final DataFactory<Data> factory;

    /**
     * Builds a {@link DataFetcher} for a {@link Uri}.
     *
     * @param <Data> The type of data that will be obtained for {@link Uri}s.
     */
    public interface DataFactory<Data> {
        DataFetcher<Data> createFetcher(Uri uri);
    }

    /**
     * Produces {@link InputStream} fetchers through a {@link ContentResolver} and builds the
     * matching {@link UriLoader}.
     */
    public static final class InputStreamFactory implements DataFactory<InputStream>,
            DataFetcherFactory<Uri, InputStream> {
        public final ContentResolver resolver;
        /**
         * The compat flag is passed to each fetcher unchanged.
         */
        public final boolean useCompat;

        public InputStreamFactory(ContentResolver contentResolver, boolean useCompat) {
            this.resolver = contentResolver;
            this.useCompat = useCompat;
        }

        @Override
        public final DataFetcher<InputStream> createFetcher(Uri uri) {
            return new InputStreamFetcher(resolver, uri, useCompat);
        }

        @Override
        public final ModelLoader<Uri, InputStream> build(FetcherRegistry unused) {
            // The registry argument is not used. Each build returns a new loader backed by this
            // factory.
            return new UriLoader<InputStream>(this);
        }
    }

    /**
     * Produces {@link ParcelFileDescriptor} fetchers through a {@link ContentResolver} and builds
     * the matching {@link UriLoader}.
     */
    public static final class ParcelFileDescriptorFactory implements DataFactory<ParcelFileDescriptor>,
            DataFetcherFactory<Uri, ParcelFileDescriptor> {
        public final ContentResolver resolver;
        public final boolean useCompat;

        public ParcelFileDescriptorFactory(ContentResolver contentResolver, boolean useCompat) {
            this.resolver = contentResolver;
            this.useCompat = useCompat;
        }

        @Override
        public final DataFetcher<ParcelFileDescriptor> createFetcher(Uri uri) {
            return new ParcelFileDescriptorFetcher(resolver, uri, useCompat);
        }

        @Override
        public final ModelLoader<Uri, ParcelFileDescriptor> build(FetcherRegistry unused) {
            return new UriLoader<ParcelFileDescriptor>(this);
        }
    }

    /**
     * Produces {@link AssetFileDescriptor} fetchers through a {@link ContentResolver} and builds
     * the matching {@link UriLoader}.
     */
    public static final class AssetFileDescriptorFactory
            implements DataFetcherFactory<Uri, AssetFileDescriptor>, DataFactory<AssetFileDescriptor> {
        public final ContentResolver resolver;
        public final boolean useCompat;

        public AssetFileDescriptorFactory(ContentResolver contentResolver, boolean useCompat) {
            this.resolver = contentResolver;
            this.useCompat = useCompat;
        }

        @Override
        public final DataFetcher<AssetFileDescriptor> createFetcher(Uri uri) {
            return new AssetFileDescriptorFetcher(resolver, uri, useCompat);
        }

        @Override
        public final ModelLoader<Uri, AssetFileDescriptor> build(FetcherRegistry unused) {
            // Same as the other factories: a fresh loader for this data type, with the registry
            // ignored.
            return new UriLoader<>(this);
        }
    }

    public UriLoader(DataFactory<Data> factory) {
        this.factory = factory;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // Width, height and options are ignored. The cache key depends only on the Uri, so one Uri
        // maps to one key at any size.
        return new LoadData<>(new UriKey(uri), factory.createFetcher(uri));
    }

    @Override
    public final boolean handles(Object model) {
        // The model must be a Uri, or the cast throws ClassCastException.
        Uri uri = (Uri) model;
        return SCHEMES.contains(uri.getScheme());
    }
}
