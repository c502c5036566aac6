/*
 * Bounded pool of reusable objects: release keeps at most 20 instances and drops any offered
 * beyond that.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class ObjectPool<T extends Poolable> {
    public final ArrayDeque<T> pool = new ArrayDeque<>(20);

    public final void release(T t) {
        ArrayDeque<T> arrayDeque = this.pool;
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(t);
        }
    }
}
