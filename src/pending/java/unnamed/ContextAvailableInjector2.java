/*
 * Runs the activity's injection as soon as a context becomes available; the context itself is not
 * used.
 */
package unnamed;

import android.content.Context;

public final class ContextAvailableInjector2 implements ContextAvailableListener {
	public final BaseActivity2 injector;

	public ContextAvailableInjector2(BaseActivity2 injector) {
		this.injector = injector;
	}

	@Override
	public final void onContextAvailable(Context context) {
		injector.inject();
	}
}
