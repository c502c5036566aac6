package unnamed;

import com.norlanor.presenter.myprofile.MyProfileActivity;

public abstract class InjectableMyProfileActivity extends BaseActivity {
  public boolean injected = false;

  public InjectableMyProfileActivity() {
    super();
    addOnContextAvailableListener(new MyProfileContextInjector(this));
  }

  @Override
  public final void inject() {
    // The flag makes injection run at most once per instance, however often inject() is called.
    if (!injected) {
      injected = true;
      ((MyProfileActivityInjector) generatedComponent()).injectMyProfileActivity((MyProfileActivity) this);
    }
  }
}
