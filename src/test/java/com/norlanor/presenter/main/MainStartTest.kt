package com.norlanor.presenter.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.HomeTabsFragment
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit
import java.time.Duration

/** A signed-in member's start: the launcher opens the main screen on the home tab. */
@RunWith(RobolectricTestRunner::class)
class MainStartTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    private fun idle() {
        for (i in 0 until 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    @Test
    fun aSignedInStartOpensTheMainTabs() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        val users = RetrofitCreator.create(stubRetrofit(server, prefs), UserApi2::class.java)
        for (id in listOf("b@a.example", "a@a.example")) {
            val token = users.normalSignUp(FormBody.Builder().add("id", id).add("password", "pw").build()).blockingGet().token
            prefs.putString("facebook_token", token)
        }

        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var shown: Activity? = null
        for (step in 0 until 3) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            shown = Robolectric.buildActivity(type, intent).setup().get()
            var next: Intent? = null
            for (wait in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                next = shadowOf(shown).nextStartedActivity
                if (next != null) break
                Thread.sleep(100)
            }
            intent = next ?: break
        }
        assertEquals(MainActivity::class.java, shown!!.javaClass)
        idle()
        val home = (shown as FragmentActivity).supportFragmentManager.fragments.single { it is HomeTabsFragment }
        assertTrue(home.isAdded && home.view != null)
    }
}
