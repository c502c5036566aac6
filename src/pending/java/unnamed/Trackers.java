/*
 * Lazily builds one shared Trackers instance that holds a key-value store, a memory cache, a
 * pending store and a storage-not-low tracker. Each component is created from the application
 * context and the service config. Because getInstance is synchronized, concurrent first calls
 * create only one instance. Later calls return that instance and ignore their arguments, including
 * a different config.
 */
package unnamed;

import android.content.Context;

/**
 * Locator of application components.
 */
public final class Trackers {

    public static Trackers instance;

    public static synchronized Trackers getInstance(Context context, ServiceConfig serviceConfig) {
        if (instance == null) {
            Trackers locator = new Trackers();
            // Using the application context keeps these long-lived components from holding on to
            // the caller's own context.
            Context applicationContext = context.getApplicationContext();
            locator.keyValueStore = new KeyValueStore(
                    applicationContext,
                    serviceConfig
            );
            locator.memoryCache = new MemoryCache(
                    applicationContext,
                    serviceConfig
            );
            locator.pendingStore = new PendingStore(
                    applicationContext,
                    serviceConfig
            );
            locator.fileStore = new StorageNotLowTracker(
                    applicationContext,
                    serviceConfig
            );
            instance = locator;
        }
        return instance;
    }

    // Services
    public KeyValueStore keyValueStore;
    public MemoryCache memoryCache;
    public PendingStore pendingStore;
    public StorageNotLowTracker fileStore;

}
