/*
 * Injection contract that is given a SettingNotificationActivity instance to fill.
 */
package unnamed;

import com.norlanor.presenter.notification_setting.SettingNotificationActivity;

public interface SettingNotificationBinder {
    void injectSettingNotificationActivity(SettingNotificationActivity activity);
}
