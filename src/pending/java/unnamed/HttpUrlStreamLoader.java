/*
 * Turns UrlModel models into load requests whose fetcher is a UrlStreamFetcher with a timeout read
 * from the load options. Each Factory owns one ObjectKeyCache, and every loader it builds shares
 * it. A model already stored under its key is replaced by the stored instance. handles accepts
 * every model.
 */
package unnamed;

import java.io.InputStream;

public final class HttpUrlStreamLoader implements ModelDataLoader {
    /**
     * Option whose value becomes the fetcher's timeout; it is created with 2500 and its key
     * string.
     */
    public static final LoadOption<Integer> TIMEOUT_KEY = LoadOption.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final ObjectKeyCache<UrlModel, UrlModel> loaderCache;

    public static final class Factory implements DataFetcherFactory<UrlModel, InputStream> {
        /**
         * One cache per factory, handed to each loader that build creates.
         */
        public final ObjectKeyCache<UrlModel, UrlModel> cache = new ObjectKeyCache<>();

        @Override
        public final ModelDataLoader<UrlModel, InputStream> build(FetcherRegistry registry) {
            return new HttpUrlStreamLoader(cache);
        }
    }

    public HttpUrlStreamLoader(ObjectKeyCache<UrlModel, UrlModel> loaderCache) {
        this.loaderCache = loaderCache;
    }

    @Override
    public final ModelDataLoader.LoadRequest buildLoadData(Object model, int width, int height, LoadOptions options) {
        UrlModel url = (UrlModel) model;
        UrlModel loadUrl = url;
        ObjectKeyCache<UrlModel, UrlModel> loaderCache = this.loaderCache;
        // With no cache, the model is used exactly as passed in.
        if (loaderCache != null) {
            LruMap cache = loaderCache.cache;
            // obtain is reached through a typed null reference
            ObjectKeyCache.Key key = ((ObjectKeyCache.Key) null).obtain(url);
            // The lookup key is recycled as soon as get returns. A separate key is obtained for
            // put, so the recycled one is never stored in the map.
            Object cached = cache.get(key);
            key.recycle();
            UrlModel cachedUrl = (UrlModel) cached;
            // On a miss the incoming model itself is stored, so later lookups under the same key
            // return this instance.
            if (cachedUrl == null) {
                ObjectKeyCache.Key put = ((ObjectKeyCache.Key) null).obtain(url);
                cache.put(put, url);
            } else {
                loadUrl = cachedUrl;
            }
        }
        // The unboxed option value is handed to the fetcher unchanged.
        int timeout = options.get(TIMEOUT_KEY).intValue();
        return new ModelDataLoader.LoadRequest<>(loadUrl, new UrlStreamFetcher(loadUrl, timeout));
    }

    @Override
    public final boolean handles(Object model) {
        UrlModel url = (UrlModel) model;
        // Always true, though the cast still throws ClassCastException for a non-UrlModel
        // argument.
        return true;
    }
}
