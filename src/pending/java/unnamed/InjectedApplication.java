package unnamed;

import android.app.Application;

import com.norlanor.Global;

public abstract class InjectedApplication extends Application implements GeneratedComponent {
  public boolean injected = false;
  public final AppComponentManager componentManager = new AppComponentManager(new Object() {});

  @Override
  public final Object generatedComponent() {
    return this.componentManager.generatedComponent();
  }

  /**
   * Injection runs once, before super.onCreate, so injected fields are set before the rest of
   * startup. The cast requires this to be a Global.
   */
  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((GlobalConsumer) componentManager.generatedComponent()).accept((Global) this);
    }
    super.onCreate();
  }
}
