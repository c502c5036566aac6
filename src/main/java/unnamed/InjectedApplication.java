/*
 * Hilt application base that lazily builds a ProviderComponent from AppModule and an
 * ApplicationContextModule wrapping this application. It injects the Global application into that
 * component once, before the framework's onCreate runs.
 */
package unnamed;

import android.app.Application;

import com.norlanor.Global;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class InjectedApplication extends Application implements GeneratedComponent {
  public boolean injected = false;
  /**
   * The supplier runs only when the manager first needs the component.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return new ProviderComponent(new AppModule(), new ApplicationContextModule(InjectedApplication.this));
    }
  });

  @Override
  public final Object generatedComponent() {
    return this.componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag limits injection to one call; the cast below requires the concrete subclass to be
    // Global.
    if (!injected) {
      injected = true;
      ((GlobalConsumer) componentManager.generatedComponent()).accept((Global) this);
    }
    super.onCreate();
  }
}
