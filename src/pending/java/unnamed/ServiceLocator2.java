package unnamed;

import android.content.Context;

/**
 * Locator of application components.
 */
public final class ServiceLocator2 {

    public static ServiceLocator2 instance;

    /**
     * Builds the instance on the first call only. Later calls return that same instance and ignore
     * their arguments.
     */
    public static synchronized ServiceLocator2 getInstance(Context context, ServiceConfig serviceConfig) {
        if (instance == null) {
            ServiceLocator2 locator = new ServiceLocator2();
            // The services get the application context, so no Activity is held by the singleton.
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
