package unnamed

import android.app.AlarmManager
import android.content.Context
import com.google.gson.annotations.SerializedName
import com.norlanor.presenter.main.MainActivity

/** One reminder of the remote config: the notification it shows, and when it fires (minutes after it is set). */
class ReminderAlarm(
    @SerializedName("push_id") private val pushId: Int,
    @SerializedName("identifier") private val identifier: String?,
    @SerializedName("message") private val message: String?,
    @SerializedName("repeat_for_interval") private val repeatForInterval: Boolean,
    @SerializedName("minutes") val minutes: Long,
) {
    fun pushId() = pushId
    fun identifier() = identifier ?: ""
    fun message() = message ?: ""
    fun repeatForInterval() = repeatForInterval
}

/** One kind of reminder alarm read from the remote config: its reminders, set on and cancelled from AlarmManager. */
open class ReminderAlarmConfig(@SerializedName("alarms") val alarms: List<ReminderAlarm>? = null) : AlarmScheduler.AlarmAction {

    /** Sets each reminder to fire its minutes from now, waking the device. */
    fun register(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        val now = System.currentTimeMillis()
        for (reminder in alarms.orEmpty()) alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP, now + reminder.minutes * 60_000L, AlarmScheduler.createReminderPendingIntent(context, reminder)
        )
    }

    override fun runOnMain(activity: MainActivity) = register(activity)

    override fun cancel(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        for (reminder in alarms.orEmpty()) alarmManager.cancel(AlarmScheduler.createReminderPendingIntent(context, reminder))
    }
}

/** "dorvalia_reminder_alarm_delayed" and "..._delayed_after_phone": reminders after a delay. */
class DelayedAlarmConfig : ReminderAlarmConfig()

/** "dorvalia_reminder_alarm_hours": reminders every so many hours (set again each time one fires). */
class HoursAlarmConfig : ReminderAlarmConfig()

/** "dorvalia_reminder_alarm_countdown": reminders counting down to a time. */
class CountdownAlarmConfig : ReminderAlarmConfig()

/** The four reminder alarm kinds of the remote config, by the keys AlarmScheduler and AlarmOptionsCallback use. */
class AlarmConfigBundle(
    val delayedAlarm: DelayedAlarmConfig,
    val delayedAlarmCancelAtPhone: DelayedAlarmConfig,
    val intervalAlarm: HoursAlarmConfig,
    val countdownAlarm: CountdownAlarmConfig,
) {
    fun delayed() = delayedAlarm
    fun cancelAtPhone() = delayedAlarmCancelAtPhone
    fun interval() = intervalAlarm
    fun countdown() = countdownAlarm
}

/** A DownloadListener for the remote config's alarm settings that drops errors. */
interface ConfigCallback : DownloadListener {
    fun onConfig(i: Int, configInstance: Any?)

    override fun onDownloaded(status: Int, data: Any?) = onConfig(status, data)

    override fun onError(error: Exception, status: Int) {}
}
