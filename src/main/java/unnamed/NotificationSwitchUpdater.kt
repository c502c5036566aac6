/*
 * A suspend callback that sets the activity's notification switch to the Boolean it receives.
 */
package unnamed

import com.norlanor.presenter.notification_setting.SettingNotificationActivity

class NotificationSwitchUpdater(val activity: SettingNotificationActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        activity.binding.notificationSwitch.isChecked = enabled
    }
}
