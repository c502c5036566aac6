/*
 * Callback that, on download, runs the requested alarm options on the main thread through the
 * given activity.
 */
package unnamed

import com.norlanor.presenter.main.MainActivity

class AlarmOptionsCallback(
    val keys: Array<out String>,
    val activity: MainActivity
) : EmptyErrorCallback() {
    override fun onDownloaded(status: Int, data: Any?) {
        // Throws ClassCastException unless data is an AlarmConfigBundle.
        val options = data as AlarmConfigBundle
        val callbacks = hashMapOf(
            "delayed_alarm_cancel_at_phone" to options.delayedAlarmCancelAtPhone,
            "delayed_alarm" to options.delayedAlarm,
            "interval_alarm" to options.intervalAlarm,
            "countdown_alarm" to options.countdownAlarm
        )
        // Keys run in array order. Unknown keys and null entries are skipped, and a repeated key
        // runs its entry again.
        for (key in keys) {
            callbacks[key]?.runOnMain(activity)
        }
    }
}
