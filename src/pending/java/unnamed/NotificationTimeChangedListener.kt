/*
 * Writes the time picker's current time into the view model's do-not-disturb setting. A view
 * tagged "start" sets the start time, and any other view sets the end time. The update job is then
 * relaunched.
 */
package unnamed

import android.widget.TimePicker
import com.norlanor.presenter.notification_setting.SettingNotificationActivity
import java.time.LocalTime
import kotlinx.coroutines.flow.update

class NotificationTimeChangedListener(val activity: SettingNotificationActivity) :
    TimePicker.OnTimeChangedListener {
    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Hour and minute are read from the activity's bound timePicker and formatted with the
        // view model's timeFormatter before being stored in the copied setting.
        if (view.tag == "start") activity.viewModel.doNotDisturbSetting.update {
            it.copy(
                startTime = LocalTime.of(
                    activity.binding.timePicker.hour,
                    activity.binding.timePicker.minute
                ).format(activity.viewModel.timeFormatter)
            )
        } else activity.viewModel.doNotDisturbSetting.update {
            it.copy(
                endTime = LocalTime.of(
                    activity.binding.timePicker.hour,
                    activity.binding.timePicker.minute
                ).format(activity.viewModel.timeFormatter)
            )
        }
        // Restart the pending update so only the latest time change is handled.
        val viewModel = activity.viewModel
        // A null job skips the cancel through the safe call. The new job is stored so the next
        // time change can cancel it before it finishes.
        viewModel.updateJob?.cancel(null)
        viewModel.updateJob = viewModel.launch(DoNotDisturbUpdateTask(viewModel, null))
    }
}
