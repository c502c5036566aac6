/*
 * Renders a do-not-disturb setting onto the notification settings screen's binding, and is called
 * like a function with each new value.
 */
package unnamed

import androidx.core.view.isVisible
import com.norlanor.dorvalia.data.entity.setting.SettingEntity
import com.norlanor.presenter.notification_setting.SettingNotificationActivity

internal class DoNotDisturbObserver(private val activity: SettingNotificationActivity) {

    operator fun invoke(dnd: SettingEntity.DoNotDisturb) {
        activity.binding.run {
            dndSection.isVisible = dnd.isVisible
            scheduleSection.isVisible = dnd.isVisible
            timeRangeSection.isVisible = dnd.isVisible

            // Schedule and time-range rows first follow the section's visibility and are then
            // narrowed to the switch state; e.g. isVisible=true, isOn=false shows only the section
            // with the switch unchecked.
            if (dnd.isVisible) {
                dndSwitch.isChecked = dnd.isOn
                scheduleSection.isVisible = dnd.isOn
                timeRangeSection.isVisible = dnd.isOn
            }

            // The time labels are written even while hidden, so they are already current when the
            // rows become visible.
            startTimeText.text = SettingNotificationActivity.formatTime(activity, dnd.startTime)
            endTimeText.text = SettingNotificationActivity.formatTime(activity, dnd.endTime)
        }
    }
}
