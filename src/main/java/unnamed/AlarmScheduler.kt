package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.norlanor.presenter.main.MainActivity
import com.norlanor.receiver.RemindAlarmReceiver
import java.util.HashMap

/**
 * Helper object to schedule and cancel local notification alarms using [AlarmManager].
 */
object AlarmScheduler {

    /**
     * Cancels all scheduled alarms identified by the provided [alarmIdentifiers].
     *
     * @param context context used to retrieve [AlarmManager] system service.
     * @param alarmIdentifiers vararg list of alarm identifiers to cancel.
     */
    fun cancelAlarms(context: Context, vararg alarmIdentifiers: String) {
        val alarmManager = (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)
        // Nothing is cancelled unless the service exists and exact alarms may be scheduled.
        if (alarmManager?.let { AlarmPermissions.canScheduleExactAlarms(it) } != true) return

        // Cancellation happens only inside the config callback, once a config is delivered.
        RemoteConfigReader.getInstance().fetch(object : ConfigCallback {
            override fun onConfig(i: Int, configInstance: Any?) {
                // The config must be a non-null AlarmConfigBundle, otherwise this throws.
                val config = configInstance!! as AlarmConfigBundle
                val alarmActions = HashMap<String, AlarmAction>()
                alarmActions["delayed_alarm_cancel_at_phone"] = config.cancelAtPhone()
                alarmActions["delayed_alarm"] = config.delayed()
                alarmActions["interval_alarm"] = config.interval()
                alarmActions["countdown_alarm"] = config.countdown()


                // Identifiers with no matching key are skipped; duplicates cancel the same action
                // again.
                alarmIdentifiers.forEach {
                    alarmActions[it]?.cancel(context)
                }
            }
        })
    }

    /** Sets the alarms identified by [alarmIdentifiers] again, from the remote config (as cancelAlarms cancels them). */
    fun registerAlarms(context: Context, vararg alarmIdentifiers: String) {
        val alarmManager = (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)
        if (alarmManager?.let { AlarmPermissions.canScheduleExactAlarms(it) } != true) return
        RemoteConfigReader.getInstance().fetch(object : ConfigCallback {
            override fun onConfig(i: Int, configInstance: Any?) {
                val config = configInstance as AlarmConfigBundle
                val alarms = hashMapOf(
                    "delayed_alarm_cancel_at_phone" to config.cancelAtPhone(),
                    "delayed_alarm" to config.delayed(),
                    "interval_alarm" to config.interval(),
                    "countdown_alarm" to config.countdown()
                )
                alarmIdentifiers.forEach { alarms[it]?.register(context) }
            }
        })
    }

    /**
     * Internal interface for alarm actions such as scheduling and canceling alarms.
     */
    interface AlarmAction {
        fun runOnMain(activity: MainActivity)
        /**
         * Cancels the alarm using the given [context].
         */
        fun cancel(context: Context)
    }

    fun createReminderPendingIntent(context: Context, reminder: ReminderAlarm): PendingIntent {
        val intent = Intent(context, RemindAlarmReceiver::class.java)
        intent.putExtra("notification_alarm_message", reminder.message())
        intent.putExtra("notification_alarm_push_id", reminder.pushId())
        // Receivers see the identifier with the push_unregistered_interval_ prefix, not the raw
        // one.
        intent.putExtra("notification_alarm_identifier", "push_unregistered_interval_" + reminder.identifier())
        intent.putExtra("notification_alarm_repeat_for_interval", reminder.repeatForInterval())

        // pushId is the request code, and FLAG_UPDATE_CURRENT replaces the extras of an existing
        // matching PendingIntent with the new ones; FLAG_IMMUTABLE keeps senders from
        // changing it.
        return PendingIntent.getBroadcast(
            context,
            reminder.pushId(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
