package com.norlanor.firebase.service

import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.norlanor.presenter.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CommandType
import unnamed.PushType

/** A push from the server: its notification, which opens the app on the push's command. */
@RunWith(RobolectricTestRunner::class)
class FcmServiceTest {
    @Test
    fun aChatPushShowsANotificationThatOpensTheChatWithItsSender() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(
            "push_identifier" to "1vs1chat", "push_id" to "5", "push_seq" to "5", "channel_id" to "chat",
            "channel_name" to "Chat", "title" to "Mina", "contents" to "Hello",
            "type" to PushType.PUSH_TYPE_1VS1_CHAT.type.toString(), "from_user_idx" to "42")).build())
        shadowOf(Looper.getMainLooper()).idle()

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Hello", shadowOf(shown).contentText)
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
        assertEquals(CommandType.COMMAND_FRIEND_FROM_PUSH.command, opens.getIntExtra("command", -1))
        assertEquals("42", opens.getStringExtra("otherUserIdx"))
    }
}
