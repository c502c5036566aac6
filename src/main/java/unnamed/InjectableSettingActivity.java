/*
 * Base activity that injects a SettingNotificationActivity through its generated component once,
 * registering a context-available listener at construction.
 */
package unnamed;

import com.norlanor.presenter.notification_setting.SettingNotificationActivity;

public abstract class InjectableSettingActivity extends BaseActivity {
    public boolean injected = false;

    public InjectableSettingActivity() {
        // Registering in the constructor puts the listener in place before the context becomes
        // available.
        addOnContextAvailableListener(new ComponentInjectListener(this));
    }

    @Override
    public final void inject() {
        // The flag makes repeat calls no-ops, and the cast requires the instance to be a
        // SettingNotificationActivity.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SettingNotificationBinder) generatedComponent()).injectSettingNotificationActivity((SettingNotificationActivity) this);
    }
}
