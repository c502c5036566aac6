/*
 * Applies a checked value to the activity's notification switch view.
 */
package unnamed

import com.norlanor.presenter.notification_setting.SettingNotificationActivity

suspend fun SettingNotificationActivity.applyChecked(checked: Boolean) {
    binding.notificationSwitch.isChecked = checked
}
