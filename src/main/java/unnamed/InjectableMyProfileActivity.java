/*
 * Injects MyProfileActivity's dependencies through the generated component; the injected flag
 * makes every later inject() call do nothing.
 */
package unnamed;

import com.norlanor.presenter.myprofile.MyProfileActivity;

public abstract class InjectableMyProfileActivity extends BaseActivity {
  // BaseComponentActivity runs inject() once a context is available.
  public boolean injected = false;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((MyProfileActivityInjector) generatedComponent()).injectMyProfileActivity((MyProfileActivity) this);
    }
  }
}
