/*
 * Singleton function that returns a new, empty ConcurrentHashMap on every call, whatever Class it
 * is given.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function1;

public final class ConcurrentCacheFactory implements Function1 {
    public static final ConcurrentCacheFactory INSTANCE = new ConcurrentCacheFactory();

    @Override
    public final Object invoke(Object listener) {
        Class it = (Class) listener;
        LazyValue2 lazyValue2 = DefaultDispatchers.lazyValue;
        // A null class argument throws here, before any map is created.
        it.getClass();
        return new ConcurrentHashMap();
    }
}
