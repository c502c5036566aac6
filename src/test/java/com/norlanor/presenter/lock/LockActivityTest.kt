/*
 * Checks the app lock. With the stub server as host and a code stored under the lock key, the
 * splash's next intent must point to LockActivity. Digits are tapped on the lock screen by finding
 * views tagged with each character. A wrong code shows the failure toast and starts nothing, while
 * the stored code starts MainActivity.
 */
package com.norlanor.presenter.lock

import android.os.Looper
import android.view.View
import com.DorvaLia.R
import com.norlanor.presenter.main.MainActivity
import com.norlanor.presenter.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import unnamed.ApiConfig
import unnamed.PreferenceManager

/** The app lock: with a code set, the splash goes on to the lock screen, which lets only that code through to main. */
@RunWith(RobolectricTestRunner::class)
class LockActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun withACodeSetTheSplashGoesToTheLockWhichOpensMainOnlyForThatCode() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        prefs.putString("host_url", server.url())
        ApiConfig.load(prefs)
        // The preference key is a string resource, so the test reads it the same way the app does.
        prefs.putString(app.getString(R.string.lock_data_key), "2580")

        // Only create() runs; buildNextIntent then picks the target from the stored code.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        val next = SplashActivity.buildNextIntent(splash)
        assertEquals(LockActivity::class.java.name, next.component!!.className)

        val lock = Robolectric.buildActivity(LockActivity::class.java, next).setup().get()
        // Each keypad button is found by a tag equal to its digit.
        val digit = { d: Char -> lock.window.decorView.findViewWithTag<View>(d.toString()).performClick() }
        "1234".forEach { digit(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.Lock_Pass_Failed), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(lock).nextStartedActivity)

        "2580".forEach { digit(it) }
        // There is no idling before this check, so the start follows directly from the fourth tap.
        assertEquals(MainActivity::class.java.name, shadowOf(lock).nextStartedActivity.component!!.className)
    }
}
