/*
 * Covers the push path in Robolectric. FcmService turns a data-only RemoteMessage into a posted
 * notification, whose content, tap intent and action buttons are read back through
 * NotificationManager and PendingIntent shadows. ActionReceiver handles a pressed action: it
 * removes the notification and calls the action's api URL. The two action tests start their own
 * stub server, stop it in finally, and poll the server's request log for up to five seconds,
 * because that call finishes off the test thread. The third test finds its notification under id
 * 9, the push_seq value of its message.
 */
package com.norlanor.firebase.service

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.norlanor.firebase.push.ActionReceiver
import com.norlanor.presenter.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import okhttp3.FormBody
import unnamed.ApiConfig
import unnamed.CommandType
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit
import stubserver.StubServer
import unnamed.PushType

/** A push from the server: its notification, which opens the app on the push's command. */
@RunWith(RobolectricTestRunner::class)
class FcmServiceTest {
    @Test
    fun aChatPushShowsANotificationThatOpensTheChatWithItsSender() {
        val app = RuntimeEnvironment.getApplication()
        // POST_NOTIFICATIONS is granted before the message arrives, so posting is not refused on
        // SDK levels that require the permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        // Every value in the map is a string; type carries the numeric code of a one-to-one chat,
        // and from_user_idx 42 names the sender.
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(
            "push_identifier" to "1vs1chat", "push_id" to "5", "push_seq" to "5", "channel_id" to "chat",
            "channel_name" to "Chat", "title" to "Mina", "contents" to "Hello",
            "type" to PushType.PUSH_TYPE_1VS1_CHAT.type.toString(), "from_user_idx" to "42")).build())
        // Idling the main looper runs any posting work that was queued to it.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails if the message posted no notification or more than one.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Hello", shadowOf(shown).contentText)
        // The PendingIntent shadow exposes the Intent it wraps, so the screen it launches and its
        // extras can be checked.
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
        // The default -1 makes a missing "command" extra fail the assertion.
        assertEquals(CommandType.COMMAND_FRIEND_FROM_PUSH.command, opens.getIntExtra("command", -1))
        assertEquals("42", opens.getStringExtra("otherUserIdx"))
    }

    @Test
    fun aPushActionCallsItsApiAndClearsItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        val server = StubServer.start(0)
        try {
            val notifications = app.getSystemService(NotificationManager::class.java)!!
            // Posts a notification under id 5, the same value as the receiver's push_id extra, so
            // removing it shows the receiver cancels by that id.
            notifications.notify(5, Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.ic_dialog_info).build())
            // onReceive is called directly rather than through a broadcast, and api is an absolute
            // URL on the stub server.
            ActionReceiver().onReceive(app, Intent().putExtra("push_id", 5).putExtra("api", server.url() + "push/action"))

            // The notification is checked before waiting, so its removal has to happen inside
            // onReceive itself.
            assertEquals(0, shadowOf(notifications).allNotifications.size)
            val deadline = System.currentTimeMillis() + 5000
            // Polls every 20 ms until the request shows up or five seconds pass. The assertion
            // after it fails if the request never came.
            while (server.requests().none { it.path == "/push/action" } && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertEquals("GET", server.requests().single { it.path == "/push/action" }.method)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPushsActionButtonReachesActionReceiverWhichLogsTheActionCallsItsApiAndClearsTheNotification() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val server = StubServer.start(0)
        try {
            val prefs = PreferenceManager(app)
            // The sign-up token is stored first, so the relation/save request that the action
            // sends can be matched to this account below.
            prefs.putString("facebook_token", RetrofitCreator.create(stubRetrofit(server, prefs), UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", "act@x.example").add("password", "pw").build()).blockingGet().token!!)
            val service = Robolectric.buildService(FcmService::class.java).create().get()
            // action_buttons is a JSON array with one button. Its api points at the stub server's
            // push/action path, and its identifier is say_hi.
            service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(
                "push_identifier" to "interest_each", "push_id" to "8", "push_seq" to "9", "channel_id" to "normal",
                "channel_name" to "Normal", "title" to "Mina", "contents" to "Mina likes you too",
                "action_buttons" to """[{"title":"Say hi","identifier":"say_hi","api":"${server.url()}push/action"}]""")).build())
            shadowOf(Looper.getMainLooper()).idle()

            val notifications = app.getSystemService(NotificationManager::class.java)!!
            val action = shadowOf(notifications).getNotification(9).actions.single()
            assertEquals("Say hi", action.title.toString())
            // send() fires the action's PendingIntent. Robolectric delivers the resulting
            // broadcast when the main looper is idled on the next line.
            action.actionIntent.send()
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(0, shadowOf(notifications).allNotifications.size)
            val deadline = System.currentTimeMillis() + 5000
            // Waits until both requests have arrived, and breaks out once the five-second deadline
            // passes so the assertions report what is missing.
            while (server.requests().none { it.path == "/relation/save" } || server.requests().none { it.path == "/push/action" }) {
                if (System.currentTimeMillis() > deadline) break
                Thread.sleep(20)
            }
            // The logged action must carry the current user's token, and single() also demands
            // that exactly one such request was made.
            assertEquals(prefs.getUserToken(), server.requests().single { it.path == "/relation/save" }.token)
            assertEquals("GET", server.requests().single { it.path == "/push/action" }.method)
        } finally {
            server.stop()
            // Removes any host_url saved during the test and reloads ApiConfig, so later tests do
            // not keep this stopped server's address.
            PreferenceManager(app).remove("host_url")
            ApiConfig.load(PreferenceManager(app))
        }
    }
}
