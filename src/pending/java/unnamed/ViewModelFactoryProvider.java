/*
 * Lazily supplies a view-model factory built from the Hilt component manager given at construction
 * whenever it is invoked.
 */
package unnamed;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider implements Function0 {
    public final GeneratedComponentManager component;

    public ViewModelFactoryProvider(GeneratedComponentManager component1) {
        component = component1;

    }

  @Override
  public final Object invoke() {
    // Nothing is cached, so each call builds and returns a new factory.
    ViewModelFactories.Factory factory = new ViewModelFactories.Factory(component);
    return factory;
  }
}
