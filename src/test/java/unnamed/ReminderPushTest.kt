/*
 * Points the app's shared Retrofit at the stub server through the stored "host_url" and signs a
 * member up through it. One test shows a notification through NotificationHelper and reads it back
 * from the shadow NotificationManager. The other calls PushApi and checks the path and token of
 * the stub's last request.
 */
package unnamed

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import api.PushApi
import notification.NotificationData
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** A reminder's notification and the push reports the receivers send. */
@RunWith(RobolectricTestRunner::class)
class ReminderPushTest {
    private lateinit var server: StubServer
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = PreferenceManager(context)

    @Before
    fun setUp() {
        server = StubServer.start(0)
        preferences.putString("host_url", server.url())
        // ApiConfig.load reads the stored host URL, so it runs after putString for
        // GsonProvider.retrofit to reach this stub.
        ApiConfig.load(preferences)
        preferences.putString("facebook_token", RetrofitCreator.create(GsonProvider.retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "r@x.example").add("password", "pw").build()).blockingGet().token!!)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aReminderNotificationShowsUnderItsPushId() {
        // Posting notifications needs this runtime permission on newer Android versions, so it is
        // granted before showing one.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The push id passed below is "7", and the notification is then looked up under id 7 with
        // this same PendingIntent as its content intent.
        val tap = PendingIntent.getActivity(context, 7, Intent(), PendingIntent.FLAG_IMMUTABLE)
        NotificationHelper.showNotification(context, NotificationData("normal", "Notifications", "7", null, "Dorvalia", "Come back", null, tap))

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).getNotification(7)
        assertEquals("Come back", shadowOf(shown).contentText)
        assertEquals(tap, shown.contentIntent)
    }

    @Test
    fun thePushReportsReachTheServerAsTheUserAndAnActionNeedsBothIdentifiers() {
        // The shared Retrofit carries the stored token, which the stub records as the request's
        // token.
        val push = GsonProvider.retrofit.create(PushApi::class.java)
        assertTrue(push.sendPushConfirm("push_unregistered_interval_a", "").blockingGet().isResponseSuccessful())
        val last = server.requests().last()
        assertEquals("/push/confirm", last.path)
        assertEquals(preferences.getUserToken(), last.token)
        assertTrue(push.sendAction("p1", "open").blockingGet().isResponseSuccessful())
        // An empty action is expected to be refused; runCatching turns the thrown error into a
        // failure.
        assertTrue(runCatching { push.sendAction("p1", "").blockingGet() }.isFailure)
    }
}
