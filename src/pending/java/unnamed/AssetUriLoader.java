package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.InputStream;

public final class AssetUriLoader<Data> implements ModelLoader {
    public final AssetManager assetManager;
    public final AssetFetcherFactory<Data> fetcherFactory;

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> assetFetcherFactory) {
        this.assetManager = assetManager;
        this.fetcherFactory = assetFetcherFactory;
    }

    /**
     * Creates the fetcher for one asset path. The asset manager is passed on every call rather
     * than stored in the fetcher factory.
     */
    public interface AssetFetcherFactory<Data> {
        DataFetcher<Data> createFetcher(AssetManager assetManager, String str);
    }

    public static final class InputStreamFactory implements DataFetcherFactory<Uri, InputStream>, AssetFetcherFactory<InputStream> {
        public final AssetManager assetManager;

        public InputStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public final DataFetcher<InputStream> createFetcher(AssetManager assetManager, String str) {
            return new StreamAssetPathFetcher(assetManager, str);
        }

        @Override
        public final ModelLoader<Uri, InputStream> build(FetcherRegistry registry) {
            // The new loader uses this factory as its fetcherFactory, so its loads produce
            // InputStream fetchers. The registry argument is not used.
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }

    public static final class AssetFileDescriptorFactory implements DataFetcherFactory<Uri, AssetFileDescriptor>, AssetFetcherFactory<AssetFileDescriptor> {
        public final AssetManager assetManager;

        public AssetFileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public final DataFetcher<AssetFileDescriptor> createFetcher(AssetManager assetManager, String str) {
            return new FileDescriptorAssetPathFetcher(assetManager, str);
        }

        @Override
        public final ModelLoader<Uri, AssetFileDescriptor> build(FetcherRegistry registry) {
            // Same wiring as InputStreamFactory, but the loads produce AssetFileDescriptor
            // fetchers.
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        Uri uri = (Uri) obj;
        // 22 is the length of the "file:///android_asset/" prefix
        return new ModelLoader.LoadData<>(new ObjectKey(uri), this.fetcherFactory.createFetcher(this.assetManager, uri.toString().substring(22)));
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        // The emptiness check comes before get(0), so a Uri with no path segments returns false
        // instead of throwing.
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }
}
