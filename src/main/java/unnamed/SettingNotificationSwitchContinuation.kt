/*
 * Sets the checked state of the activity's notification switch to the given value.
 */
package unnamed

import com.norlanor.presenter.notification_setting.SettingNotificationActivity

suspend fun SettingNotificationActivity.setSwitchEnabled(isEnabled: Boolean) {
    binding.notificationSwitch.isChecked = isEnabled
}
