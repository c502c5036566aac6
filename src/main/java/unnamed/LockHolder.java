/*
 * Wraps a single new Object, final, created per instance.
 */
package unnamed;

public final class LockHolder {
    public final Object lock;

    public LockHolder() {
        this.lock = new Object();
    }
}
