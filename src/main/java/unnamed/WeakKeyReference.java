/*
 * Weak reference to a value that also holds its key strongly, so the key stays readable after the
 * value is cleared and queued.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Associates a key with a value */
public final class WeakKeyReference<V> extends WeakReference<V> {
	public final Object key;

	public WeakKeyReference(Object key, V referant, ReferenceQueue<V> refq) {
		super(referant, refq);
		this.key = key;
	}
}
