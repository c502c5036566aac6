/*
 * Drives the settings screens through CommonDorvaliaCommandManager commands. Each test fires a
 * command on a bare host activity and builds the next screen from the intent that host started,
 * following the chain the same way through each screen's shadow. Tests that need server data first
 * sign an account up on the stub server and store its token. Changes made by tapping switches are
 * checked by reading the setting back from the server through a separate client, not from the
 * screen.
 */
package com.norlanor.presenter.setting

import android.app.Activity
import android.os.Looper
import android.widget.Switch
import android.widget.TextView
import com.DorvaLia.R
import com.norlanor.manager.CommonDorvaliaCommandManager
import com.norlanor.presenter.developer.DevelopmentModeActivity
import com.norlanor.presenter.notification_setting.SettingNotificationActivity
import com.norlanor.presenter.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.SettingApi
import unnamed.SettingRepositoryImpl
import unnamed.UserApi2
import unnamed.stubRetrofit

/** dorvalia://showNotificationSetting opens the settings on the notification screen; a push group turned off there stays off, do-not-disturb turned on stays on. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    /**
     * Checks done first, then idles the main looper and sleeps 50 ms, for at most 100 rounds. It
     * never fails by itself, so the assertion after it reports a timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
    }

    @Test
    fun theNotificationSettingCommandOpensThePushSwitchesAndATurnedOffGroupStaysOff() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        prefs.putString("facebook_token", RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!)
        // A plain Activity serves only as the launcher whose started intent the command leaves
        // behind.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        CommonDorvaliaCommandManager.executeCommand(host, "showNotificationSetting")
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val email = settings.findViewById<TextView>(R.id.setting_email)!!
        // The e-mail field fills only after the account fetch has come back with the stored
        // token's account.
        idleUntil { email.text.isNotEmpty() }
        assertEquals("a@x.example", email.text.toString())

        // SettingActivity started the notification screen on its own during setup, because of the
        // command carried in its intent.
        val screen = Robolectric.buildActivity(SettingNotificationActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val switches = screen.binding.pushList
        // The switches come from the server, so the wait lasts until all seven exist and switch 1
        // shows on. The test treats switch 1 as the group the server calls choice.
        idleUntil { switches.childCount == 7 && (switches.getChildAt(1) as Switch).isChecked }
        assertTrue((switches.getChildAt(1) as Switch).isChecked)
        (switches.getChildAt(1) as Switch).performClick()

        // A second client on the same Retrofit reads what the server stored, so the check holds
        // only if the tap was sent. The !! after isChecked("choice") throws if that returns null.
        val api = SettingRepositoryImpl(RetrofitCreator.create(retrofit, SettingApi::class.java))
        val choiceOn = { runBlocking { api.getSettingsPage().getOrThrow().isChecked("choice")!!.isOn() } }
        idleUntil { !choiceOn() }
        assertFalse(choiceOn())

        screen.binding.dndSwitch.performClick()
        val dndOn = { runBlocking { api.getDoNotDisturb().getOrThrow().isOn } }
        idleUntil { dndOn() }
        assertTrue(dndOn())
    }

    /** The account page's drop-out ends with dorvalia://dropOut: the app forgets the login and starts over from its launcher. */
    @Test
    fun theDropOutCommandForgetsTheLoginAndStartsOver() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        // The token is set directly, with no server sign-up; dropOut must clear it to the empty
        // string.
        prefs.putString("facebook_token", "dropped")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        CommonDorvaliaCommandManager.executeCommand(host, "dropOut")
        val account = Robolectric.buildActivity(SettingAccountActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("", prefs.loadUserToken())
        // The account screen, not the host, restarts from the splash and finishes itself.
        assertEquals(SplashActivity::class.java.name, shadowOf(account).nextStartedActivity.component!!.className)
        assertTrue(account.isFinishing)
    }

    /** dorvalia://setting opens the settings; their developer row opens developer mode (the server switch's screen). */
    @Test
    fun theSettingCommandsDeveloperRowOpensDeveloperMode() {
        // No sign-up here: opening the developer row needs no server data.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        CommonDorvaliaCommandManager.executeCommand(host, "setting")
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        settings.findViewById<android.view.View>(R.id.setting_developer)!!.performClick()
        assertEquals(DevelopmentModeActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    /** The settings that dorvalia://showNotificationSetting opened are made again (e.g. turned): the notification screen is not opened again. */
    @Test
    fun recreatedSettingsDoNotOpenTheNotificationScreenAgain() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonDorvaliaCommandManager.executeCommand(host, "showNotificationSetting")
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        assertEquals(SettingNotificationActivity::class.java.name, shadowOf(settings.get()).nextStartedActivity.component!!.className)

        settings.recreate()
        // Robolectric's nextStartedActivity removes the intent it returns, so null here means the
        // recreated settings started nothing new.
        assertNull(shadowOf(settings.get()).nextStartedActivity)
    }

    /** The settings' app-functions row shows the server's switches (choice, live, today's card); live turned off stays off. */
    @Test
    fun theAppFunctionsShowTheServersSwitchesAndLiveTurnedOffStaysOff() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        prefs.putString("facebook_token", RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "f@x.example").add("password", "pw").build()).blockingGet().token!!)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonDorvaliaCommandManager.executeCommand(host, "setting")
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        settings.findViewById<android.view.View>(R.id.setting_app_function)!!.performClick()

        val screen = Robolectric.buildActivity(SettingAppFunctionActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // Waits for the screen's updating flag to read false before the three switches are
        // compared.
        idleUntil { !screen.updating.get() }
        assertTrue(screen.binding.firstSwitch.isChecked && screen.binding.secondSwitch.isChecked && screen.binding.thirdSwitch.isChecked)

        // The second switch is the live one. The server's live value is read back with a blocking
        // Rx call until it turns false.
        screen.binding.secondSwitch.performClick()
        val api = RetrofitCreator.create(retrofit, SettingApi::class.java)
        val liveOn = { api.getAppFunctionSetting().blockingGet().data!!.live }
        idleUntil { !liveOn() }
        assertFalse(liveOn())
    }
}
