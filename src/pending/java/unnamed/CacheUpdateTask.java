/*
 * Applies one ObservableValue to a shared ResourceStore cache under a fixed key. An enabled value
 * is stored under that key, and a disabled value removes the entry.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CacheUpdateTask implements Function1 {
    public final ResourceStore cache;
    public final ResourceKey key;

    public CacheUpdateTask(ResourceStore resourceStore, ResourceKey resourceKey) {
        this.cache = resourceStore;
        this.key = resourceKey;
    }

    @Override
    public final Object invoke(Object obj) {
        ResourceStore resourceStore = this.cache;
        ResourceKey resourceKey = this.key;
        ObservableValue observableValue = (ObservableValue) obj;
        // Holding the store's lock makes the put or remove atomic with respect to any other code
        // that locks the same object.
        synchronized (resourceStore.lock) {
            if (observableValue.isEnabled()) {
                resourceStore.cache.put(resourceKey, observableValue);
            } else {
                resourceStore.cache.remove(resourceKey);
            }
        }
        return Unit.INSTANCE;
    }
}
