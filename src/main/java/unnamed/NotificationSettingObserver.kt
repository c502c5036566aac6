/*
 * Collector that mirrors each received enabled flag onto the settings screen's notification
 * switch.
 */
package unnamed

import com.norlanor.presenter.notification_setting.SettingNotificationActivity

class NotificationSettingObserver(
    val activity: SettingNotificationActivity
): suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        activity.binding.notificationSwitch.isChecked = enabled
    }
}
