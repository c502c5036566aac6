/*
 * Signs up one member on a stub server and exercises SettingRepositoryImpl with blocking calls,
 * and SettingNotificationViewModel on top of the same repository. Each repository test reads its
 * change back with a fresh request, so it passes only if the server kept the change. The
 * notification test uses two view models one after the other: the first turns a push group off and
 * reports it through its callback, and the second loads again to show that the off state was kept.
 */
package unnamed

import android.os.Looper
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The settings a member changes, through the settings screens' repository, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private lateinit var server: StubServer
    private lateinit var settings: SettingRepository
    private lateinit var preferences: PreferenceManager

    @Before
    fun setUp() {
        server = StubServer.start(0)
        preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, preferences)
        val reply = RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet()
        preferences.putString("facebook_token", reply.token!!)
        settings = SettingRepositoryImpl(RetrofitCreator.create(retrofit, SettingApi::class.java))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun pausingTheAccountShowsInItsInfo() {
        // A newly signed-up account starts unpaused.
        assertFalse(settings.getAccountInfo().blockingGet().data!!.paused)
        settings.pause().blockingGet()
        val info = settings.getAccountInfo().blockingGet().data!!
        assertTrue(info.paused)
        // The email in the account info is the id given at sign-up.
        assertEquals("a@x.example", info.email)
    }

    @Test
    fun appFunctionSwitchesAreKept() {
        // Both consent calls pass false, and the read-back below fixes their combined result:
        // choice and todayCard end up off while live stays on.
        assertTrue(settings.requestConsent(false).blockingGet().isSuccessful)
        assertTrue(settings.revokeConsent(false).blockingGet().isSuccessful)
        val now = settings.getAppFunctionSetting().blockingGet()
        assertFalse(now.choice)
        assertFalse(now.todayCard)
        assertTrue(now.live)
    }

    /**
     * Unlike the other wait, this checks done before idling, so it returns at once if the
     * condition already holds; it gives up quietly after about five seconds.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    @Test
    fun aPushGroupTurnedOffOnTheNotificationScreenStaysOff() {
        val told = mutableListOf<String>()
        // The callback records each reported change as "group=on", so a single switch yields one
        // entry, such as "choice=false".
        val screen = SettingNotificationViewModel(settings, { group, on -> told += "$group=$on" }, preferences)
        screen.load()
        // The do-not-disturb setting becoming visible is the test's sign that loading has
        // finished.
        idleUntil { screen.doNotDisturbSetting.value.isVisible }
        assertTrue(screen.nightPushEnabled.value)

        screen.updatePushConfig("choice", false)
        idleUntil { told.isNotEmpty() }

        assertEquals(listOf("choice=false"), told)
        // Only the loaded state matters for this second screen, so its callback does nothing.
        val again = SettingNotificationViewModel(settings, { _, _ -> }, preferences)
        again.load()
        idleUntil { again.doNotDisturbSetting.value.isVisible }
        // After the "choice" group is turned off, the reloaded night push switch is off while the
        // chat push switch stays on.
        assertFalse(again.nightPushEnabled.value)
        assertTrue(again.chatPushEnabled.value)
    }
}
