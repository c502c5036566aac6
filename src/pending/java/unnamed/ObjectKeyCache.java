/*
 * Holds a SizedLruCache built with the limit 500, plus a nested key wrapper whose instances are
 * taken from, and returned to, one static pool shared by all caches.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ObjectKeyCache<A,B> {
    public final SizedLruCache cache = new SizedLruCache(500L);

    public static final class PooledKey<A> {
        public static final ArrayDeque<ObjectKeyCache.PooledKey<?>> pool = new ArrayDeque<  ObjectKeyCache.PooledKey<?>>  (0);
        public A value;

        /**
         * Reuses a free pooled instance if there is one and otherwise allocates one; in both cases
         * value is overwritten with obj.
         */
        public static ObjectKeyCache.PooledKey obtain(Object obj) {
            ObjectKeyCache.PooledKey objectPooledKey;
            synchronized (pool) {
                objectPooledKey = (ObjectKeyCache.PooledKey) pool.poll();
            }
            if (objectPooledKey == null) {
                objectPooledKey = new ObjectKeyCache.PooledKey();
            }
            objectPooledKey.value = obj;
            return objectPooledKey;
        }

        public final void recycle() {
            // The lock guards only the deque, and value is not cleared here, so it stays set until
            // the next obtain.
            synchronized (pool) {
                pool.offer(this);
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof ObjectKeyCache.PooledKey) {
                if (this.value.equals(((ObjectKeyCache.PooledKey) obj).value)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return this.value.hashCode();
        }
    }
}
