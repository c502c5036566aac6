package unnamed

import kotlinx.coroutines.runBlocking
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
import stubserver.StubServer

/** The settings a member changes, through the settings screens' repository, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private lateinit var server: StubServer
    private lateinit var settings: SettingApi2

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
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
        assertFalse(settings.getAccountInfo().blockingGet().data!!.paused)
        settings.pause().blockingGet()
        val info = settings.getAccountInfo().blockingGet().data!!
        assertTrue(info.paused)
        assertEquals("a@x.example", info.email)
    }

    @Test
    fun appFunctionSwitchesAreKept() {
        assertTrue(settings.requestConsent(false).blockingGet().isSuccessful)
        assertTrue(settings.revokeConsent(false).blockingGet().isSuccessful)
        val now = settings.getAppFunctionSetting().blockingGet()
        assertFalse(now.choice)
        assertFalse(now.todayCard)
        assertTrue(now.live)
    }

    @Test
    fun aPushGroupTurnedOffStaysOff() = runBlocking {
        assertTrue(settings.getPagedSettings("choice", 0).isSuccess)
        val configs = settings.getSettingsPage().getOrThrow()
        assertFalse(configs.isChecked("choice")!!.isOn())
        assertTrue(configs.isChecked("signaling")!!.isOn())
    }
}
