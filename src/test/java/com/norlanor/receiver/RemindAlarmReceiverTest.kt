/*
 * Fires reminder alarms in Robolectric and reads the posted notifications. Each test first points
 * "host_url" at the stub server and loads ApiConfig from the preferences. It then turns on
 * "is_show_reminder_push" and grants POST_NOTIFICATIONS. Next it sends the pending intent that
 * AlarmScheduler builds and idles the looper so the receiver runs. The first test checks for one
 * notification with the message and a large icon. The second creates the same reminder twice with
 * different messages, and checks that exactly one notification shows, carrying the later message.
 */
package com.norlanor.receiver

import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.AlarmScheduler
import unnamed.ApiConfig
import unnamed.PreferenceManager
import unnamed.ReminderAlarm

/** A reminder alarm that fires shows its message as a notification with the reminder's picture. */
@RunWith(RobolectricTestRunner::class)
class RemindAlarmReceiverTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun aFiredReminderShowsItsMessage() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        // host_url is stored before ApiConfig.load, which reads the preferences.
        prefs.putString("host_url", server.url())
        ApiConfig.load(prefs)
        prefs.put("is_show_reminder_push", true)

        // Posting notifications requires this runtime permission on newer Android versions.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        AlarmScheduler.createReminderPendingIntent(app, ReminderAlarm(7, "come_back", "Today's cards are waiting", false, 60)).send()
        // The broadcast is delivered on the main looper, so idling runs the receiver before the
        // notifications are read.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, shown.size)
        assertEquals("Today's cards are waiting", shadowOf(shown[0]).contentText)
        assertNotNull(shown[0].getLargeIcon())
    }

    @Test
    fun aReminderSetAgainShowsItsNewMessage() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        prefs.putString("host_url", server.url())
        ApiConfig.load(prefs)
        prefs.put("is_show_reminder_push", true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        AlarmScheduler.createReminderPendingIntent(app, ReminderAlarm(7, "come_back", "Today's cards are waiting", false, 60))
        // The first pending intent is never sent. single() requires exactly one notification, and
        // it must carry the message from the second creation.
        AlarmScheduler.createReminderPendingIntent(app, ReminderAlarm(7, "come_back", "New cards are here", false, 60)).send()
        shadowOf(Looper.getMainLooper()).idle()

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals("New cards are here", shadowOf(shown.single()).contentText)
    }
}
