/*
 * Listener that calls inject() on the stored injector each time a context becomes available,
 * without reading the context.
 */
package unnamed;

import android.content.Context;

public final class ContextAvailableInjector implements OnContextAvailableListener {
  public final ComponentInjector injector;

  public ContextAvailableInjector(ComponentInjector injector) {
    this.injector = injector;
  }

  @Override
  public final void onContextAvailable(Context context) {
    injector.inject();
  }
}
