/*
 * Tries to serve a load from source data already in the disk cache. It walks every pair of cache
 * key (sourceIndex) and candidate resource class (cacheKeyIndex), building a DataCacheKey for
 * each. When the disk cache holds a file for a pair, it tries that file's model loaders until one
 * whose data class has a load path starts fetching. isCancelled performs this search and start and
 * returns true once a fetch is running. The result arrives later through onDataReady or
 * onLoadFailed, which report RESOURCE_DISK_CACHE and the current cacheKey. All indices are fields,
 * so each call resumes where the previous one stopped.
 */
package unnamed;

import com.bumptech.glide.Registry;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class DataCacheGenerator implements DataFetchJob, DataFetcher.Callback<Object> {
    public final DataFetchCallback callback;
    /**
     * Starts at -1 so that the first increment in isCancelled selects class 0.
     */
    public int cacheKeyIndex = -1;
    public Key2 loadPath;
    public final DecodeHelper<?> helper;
    public File cacheFile;
    public DataCacheKey cacheKey;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int modelLoaderIndex;
    public volatile ModelLoader.LoadData<?> loadData;
    public int sourceIndex;

    public DataCacheGenerator(DecodeHelper<?> helper, DataFetchCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final void cancel() {
        // Reads the volatile field once so that the null check and the cancel call see the same
        // object.
        ModelLoader.LoadData<?> loadData = this.loadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }

    @Override
    public final boolean isCancelled() {
        List<Class<?>> registeredResourceClasses;
        ArrayList cacheKeys = this.helper.getCacheKeys();
        boolean z = false;
        // With no cache keys there is nothing to look up, so no fetch starts and the indices stay
        // untouched.
        if (cacheKeys.isEmpty()) {
            return false;
        }
        DecodeHelper<?> decodeHelper = this.helper;
        Registry registry = decodeHelper.glideContext.getRegistry();
        Class<?> transcodeClass = decodeHelper.model.getClass();
        Class<?> cls = decodeHelper.resourceClass;
        Class<?> cls2 = decodeHelper.transcodeClass;
        ResourceClassCache resourceClassCache = registry.modelToResourceClassCache;
        // Takes the shared reusable key out of the cache, or builds one if another caller holds
        // it, and puts it back after the lookup. The key is model class, resource class and
        // transcode class.
        MultiClassKey andSet = resourceClassCache.keyRef.getAndSet(null);
        if (andSet == null) {
            andSet = new MultiClassKey(transcodeClass, cls, cls2);
        } else {
            andSet.first = transcodeClass;
            andSet.second = cls;
            andSet.third = cls2;
        }
        List list;
        synchronized (resourceClassCache.map) {
            list = resourceClassCache.map.get(andSet);
        }
        resourceClassCache.keyRef.set(andSet);
        // On a cache miss, collects the resource classes decodable from any data class of the
        // model that can also be transcoded to the transcode class, with duplicates skipped. The
        // unmodifiable result is stored under a fresh MultiClassKey because the reusable one is
        // mutated by later calls.
        if (list == null) {
            ArrayList arrayList = new ArrayList();
            list = arrayList;
            ModelLoaderRegistry modelLoaderRegistry = registry.modelLoaderRegistry;
            synchronized (modelLoaderRegistry) {
                registeredResourceClasses = modelLoaderRegistry.multiModelLoaderFactory.getDataClasses(transcodeClass);
            }
            Iterator it = registeredResourceClasses.iterator();
            while (it.hasNext()) {
                List resourceClasses = registry.decoderRegistry.getResourceClasses((Class) it.next(), cls);
                int size = resourceClasses.size();
                for (int i = 0; i < size; i++) {
                    Class<Object> cls3 = (Class) resourceClasses.get(i);
                    if (!registry.transcoderRegistry.getTranscodeClasses(cls3, cls2).isEmpty() && !arrayList.contains(cls3)) {
                        arrayList.add(cls3);
                    }
                }
            }
            ResourceClassCache resourceClassCache2 = registry.modelToResourceClassCache;
            List<Class<?>> listUnmodifiableList = Collections.unmodifiableList(arrayList);
            synchronized (resourceClassCache2.map) {
                resourceClassCache2.map.put(new MultiClassKey(transcodeClass, cls, cls2), listUnmodifiableList);
            }
        }
        if (!list.isEmpty()) {
            while (true) {
                List<ModelLoader<File, ?>> list2 = this.modelLoaders;
                // Resumes the current file's loaders if some remain, before advancing to the next
                // key pair.
                if (list2 != null && this.modelLoaderIndex < list2.size()) {
                    // Cleared first so that cancel never reaches the fetcher of a loader that was
                    // skipped.
                    this.loadData = null;
                    while (!z && this.modelLoaderIndex < this.modelLoaders.size()) {
                        List<ModelLoader<File, ?>> list3 = this.modelLoaders;
                        int i2 = this.modelLoaderIndex;
                        // The index advances before the loader is used, so a later call continues
                        // with the next loader.
                        this.modelLoaderIndex = i2 + 1;
                        ModelLoader<File, ?> modelLoader = list3.get(i2);
                        File file = this.cacheFile;
                        DecodeHelper<?> decodeHelper2 = this.helper;
                        this.loadData = modelLoader.buildLoadData(file, decodeHelper2.width, decodeHelper2.height, decodeHelper2.options);
                        // A loader is used only if its fetcher's data class has a load path in the
                        // helper. Otherwise the next loader is tried.
                        if (this.loadData != null && this.helper.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                            this.loadData.fetcher.loadData(this.helper.priority, this);
                            z = true;
                        }
                    }
                    // Returns false when no loader of this file started. modelLoaderIndex is then
                    // at the end, so the next call moves on to the next key pair.
                    return z;
                }
                int i3 = this.cacheKeyIndex + 1;
                this.cacheKeyIndex = i3;
                // Wraps the class index and advances the source key. For example, with 2 classes
                // and 1 key: -1→0 gives (0,0), then (0,1), then index 2 moves sourceIndex to 1,
                // which is not below 1, so the call returns false.
                if (i3 >= list.size()) {
                    int i4 = this.sourceIndex + 1;
                    this.sourceIndex = i4;
                    if (i4 >= cacheKeys.size()) {
                        return false;
                    }
                    this.cacheKeyIndex = 0;
                }
                Key2 key2 = (Key2) cacheKeys.get(this.sourceIndex);
                Class<?> cls4 = (Class) list.get(this.cacheKeyIndex);
                Transformation<?> transformation = this.helper.getTransformation(cls4);
                DecodeHelper<?> decodeHelper3 = this.helper;
                this.cacheKey = new DataCacheKey(decodeHelper3.glideContext.arrayPool, key2, decodeHelper3.signature, decodeHelper3.width, decodeHelper3.height, transformation, cls4, decodeHelper3.options);
                // A null file means nothing is cached for this pair, and the loop advances again.
                File file2 = ((CacheEngine.DiskCacheProvider) decodeHelper3.diskCacheProvider).getDiskCache().get(this.cacheKey);
                this.cacheFile = file2;
                if (file2 != null) {
                    // Remembers the source key that found a file; onDataReady reports it as the
                    // loaded key.
                    this.loadPath = key2;
                    this.modelLoaders = this.helper.glideContext.getRegistry().getModelLoaders(file2);
                    this.modelLoaderIndex = 0;
                }
            }
        } else {
            // If no resource class fits, a File target simply yields no cached data, while any
            // other target throws IllegalStateException.
            if (File.class.equals(this.helper.transcodeClass)) {
                return false;
            }
            throw new IllegalStateException("Failed to find any load path from " + String.valueOf(this.helper.model.getClass()) + " to " + String.valueOf(this.helper.transcodeClass));
        }
    }

    @Override
    public final void onDataReady(Object obj) {
        this.callback.onDataFetcherReady(this.loadPath, obj, this.loadData.fetcher, DataSource2.RESOURCE_DISK_CACHE, this.cacheKey);
    }

    @Override
    public final void onLoadFailed(Exception exc) {
        this.callback.onDataFetcherFailed(this.cacheKey, exc, this.loadData.fetcher, DataSource2.RESOURCE_DISK_CACHE);
    }
}
