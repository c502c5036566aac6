/*
 * Reflects an enabled flag onto the notification setting screen's switch.
 */
package unnamed

class NotificationSwitchObserver(private val activity: com.norlanor.presenter.notification_setting.SettingNotificationActivity) {

    suspend operator fun invoke(enabled: Boolean) {
        activity.binding.notificationSwitch.isChecked = enabled
    }

}
