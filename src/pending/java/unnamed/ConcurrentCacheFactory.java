package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCacheFactory implements wz4 {
    public static final ConcurrentCacheFactory INSTANCE = new ConcurrentCacheFactory();

    @Override // unnamed.wz4
    public final Object invoke(Object listener) {
        Class it = (Class) listener;
        LazyValue2 lazyValue2 = DefaultDispatchers.lazyValue;
        it.getClass();
        return new ConcurrentHashMap();
    }
}
