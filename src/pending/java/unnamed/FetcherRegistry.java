/*
 * A registry of (model class, data class, loader factory) entries, kept in registration order. The
 * build methods mark each matching entry in activeEntries while its factory builds, so a factory
 * that calls back into this registry skips its own entry instead of recursing without end. Every
 * method that reads or changes entries is synchronized on this. Both build methods clear
 * activeEntries and rethrow if anything fails.
 */
package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class FetcherRegistry {

    public static final Marker2 emptyMarker = new Marker2();
    public static final EmptyFetcher emptyFetcher = new EmptyFetcher();
    /**
     * Appended in registration order, and lookups match entries in that same order.
     */
    public final ArrayList entries = new ArrayList();
    /**
     * Holds the entries whose factory is building right now, so it is empty between build calls.
     * Entry does not override equals or hashCode, so membership is by identity.
     */
    public final HashSet activeEntries = new HashSet();
    public final Pools.Pool pool;
    public final Marker2 sentinel;

    public FetcherRegistry(Pools.Pool pool) {
        this.pool = pool;
        this.sentinel = emptyMarker;
    }

    public final synchronized <Model, Data> void register(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> fetcherFactory) {
        Entry entry = new Entry(modelClass, dataClass, fetcherFactory);
        ArrayList list = this.entries;
        list.add(list.size(), entry);
    }

    /**
     * The result depends on how many entries matched. Several matches give a MultiModelLoader over
     * the pool, and one match gives that loader directly. With no match but at least one entry
     * skipped as active, the result is emptyFetcher, so a nested lookup gets a loader that handles
     * nothing. With no match at all, NoModelLoaderAvailableException is thrown.
     */
    public final synchronized <Model, Data> ModelLoader<Model, Data> buildFetcher(Class<Model> modelClass, Class<Data> dataClass) {
        try {
            ArrayList loaders = new ArrayList();
            Iterator it = this.entries.iterator();
            boolean skippedActive = false;
            while (it.hasNext()) {
                Entry entry = (Entry) it.next();
                if (this.activeEntries.contains(entry)) {
                    skippedActive = true;
                } else if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                    // The entry is marked just before its factory builds and unmarked just after,
                    // so the mark covers only this build.
                    this.activeEntries.add(entry);
                    loaders.add(entry.factory.build(this));
                    this.activeEntries.remove(entry);
                }
            }
            if (loaders.size() > 1) {
                Pools.Pool pool = this.pool;
                return new MultiModelLoader(loaders, pool);
            }
            if (loaders.size() == 1) {
                return (ModelLoader) loaders.get(0);
            }
            if (skippedActive) {
                return (ModelLoader<Model, Data>) emptyFetcher;
            }
            throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
        } catch (Throwable t) {
            // Clearing stops a failed build from leaving entries marked, which would hide them
            // from every later lookup.
            this.activeEntries.clear();
            throw t;
        }
    }

    /**
     * Works like buildFetcher but matches on the model class alone and returns every loader built.
     * An empty list is returned when nothing matches, without throwing.
     */
    public final synchronized ArrayList buildLoaders(Class modelClass) {
        try {
            ArrayList loaders = new ArrayList();
            for (Entry entry : (ArrayList<Entry>) this.entries) {
                if (!this.activeEntries.contains(entry) && entry.modelClass.isAssignableFrom(modelClass)) {
                    this.activeEntries.add(entry);
                    loaders.add(entry.factory.build(this));
                    this.activeEntries.remove(entry);
                }
            }
            return loaders;
        } catch (Throwable t) {
            this.activeEntries.clear();
            throw t;
        }
    }

    /**
     * Lists the distinct data classes of all entries whose model class matches, in first-seen
     * order. No factory is built and activeEntries is left untouched.
     */
    public final synchronized ArrayList getDataClasses(Class modelClass) {
        ArrayList dataClasses;
        dataClasses = new ArrayList();
        for (Entry entry : (ArrayList<Entry>) this.entries) {
            if (!dataClasses.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                dataClasses.add(entry.dataClass);
            }
        }
        return dataClasses;
    }

    /**
     * Removes each entry that accepts u55 as its model and InputStream as its data, and returns
     * their factories in registration order. Removing through the iterator avoids a
     * ConcurrentModificationException.
     */
    public final ArrayList removeInputStreamLoaders() {
        ArrayList factories;
        synchronized (this) {
            factories = new ArrayList();
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                Entry entry = (Entry) it.next();
                if (entry.modelClass.isAssignableFrom(u55.class) && entry.dataClass.isAssignableFrom(InputStream.class)) {
                    it.remove();
                    factories.add(entry.factory);
                }
            }
        }
        return factories;
    }

    /**
     * Handles nothing: buildLoadData() gives null and handles() reports false for every model.
     */
    public static final class EmptyFetcher implements ModelLoader<Object, Object> {
        @Override
        public final ModelLoader.LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
            return null;
        }

        @Override
        public final boolean handles(Object model) {
            return false;
        }
    }

    public static final class Marker2 {
    }

    /**
     * Two registrations of the same triple count as separate entries, and each builds its own
     * loader.
     */
    public static final class Entry<Model, Data> {

        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public Entry(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }
}
