/*
 * Settings base activity that registers a context listener in its constructor. inject() runs the
 * generated component's injection at most once, casting this to SettingActivity.
 */
package unnamed;

import com.norlanor.presenter.setting.SettingActivity;

public abstract class SettingBaseActivity extends BaseComponentActivity {
    public boolean injected = false;

    public SettingBaseActivity() {
        super();
        this.addOnContextAvailableListener(new SettingContextListener(this));
    }

    @Override
    public final void inject() {
        // The flag makes repeated calls do nothing after the first injection.
        if (!injected) {
            injected = true;
            ((SettingActivityInjector) generatedComponent()).injectSettingActivity((SettingActivity) this);
        }
    }
}
