/*
 * A switch listener that writes the checked value into the activity's do-not-disturb setting and
 * then saves the notification settings.
 */
package unnamed

import android.widget.CompoundButton
import com.norlanor.presenter.notification_setting.SettingNotificationActivity

class DoNotDisturbToggleListener(private val activity: SettingNotificationActivity) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.viewModel.doNotDisturbSetting.update {
            it.copy(isEnabled = isChecked)
        }
        activity.viewModel.saveNotificationSettings()
    }
}
