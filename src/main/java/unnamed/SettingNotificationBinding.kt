/*
 * Inflates the notification settings layout and looks each view up by id once, at construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.DorvaLia.R

/** The views of the notification settings (layout activity_setting_notification). */
class SettingNotificationBinding(val root: View) {
    /**
     * requireViewById throws if an id is absent, so a layout missing any of these views fails at
     * inflate and not later at first use.
     */
    val backButton: View = root.requireViewById<View>(R.id.setting_back)
    val notificationSwitch: Switch = root.requireViewById<Switch>(R.id.setting_notification_switch)
    val pushList: LinearLayout = root.requireViewById<LinearLayout>(R.id.setting_push_list)
    val dndSection: View = root.requireViewById<View>(R.id.setting_dnd_section)
    val dndSwitch: Switch = root.requireViewById<Switch>(R.id.setting_dnd_switch)
    /**
     * Despite their names, these two are the do-not-disturb start and end rows, going by their
     * ids.
     */
    val scheduleSection: View = root.requireViewById<View>(R.id.setting_dnd_start)
    val timeRangeSection: View = root.requireViewById<View>(R.id.setting_dnd_end)
    val startTimeText: TextView = root.requireViewById<TextView>(R.id.setting_dnd_start_time)
    val endTimeText: TextView = root.requireViewById<TextView>(R.id.setting_dnd_end_time)

    companion object {
        // With a null parent, the root comes back unattached, and its layout attributes are not
        // resolved against any parent.
        fun inflate(inflater: LayoutInflater) =
            SettingNotificationBinding(inflater.inflate(R.layout.activity_setting_notification, null, false))
    }
}
