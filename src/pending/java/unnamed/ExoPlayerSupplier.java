/*
 * Guava Supplier that builds a fresh media3 DefaultLoadControl on every get call.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class ExoPlayerSupplier implements Supplier {
	@Override
	public final Object get() {
		return new androidx.media3.exoplayer.DefaultLoadControl();
	}
}
