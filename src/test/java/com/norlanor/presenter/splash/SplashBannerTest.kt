/*
 * A Robolectric test of the launcher's splash screen, which points the app's API config at a local
 * stub server before starting. It waits until the splash starts its next screen, then inspects the
 * AdView placed in the banner container. It checks that the preload task ends with false and that
 * the next screen is login home.
 */
package com.norlanor.presenter.splash

import android.content.Intent
import android.os.Looper
import com.google.android.gms.ads.AdView
import com.norlanor.presenter.loginhome.LoginHomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.ApiConfig
import unnamed.PreferenceManager
import java.time.Duration

/** The launcher's splash loads its AdMob banner under the logo; when no ad fills it, the start goes on to login home. */
@RunWith(RobolectricTestRunner::class)
class SplashBannerTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun theSplashLoadsItsBannerAndGoesOnWhenNoAdFills() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        // The stub server's URL is saved as host_url and loaded into ApiConfig, so the splash's
        // requests go to it.
        prefs.putString("host_url", server.url())
        ApiConfig.load(prefs)

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        var next: Intent? = null
        // Up to 100 rounds of 100 ms of looper time, stopping as soon as the splash starts another
        // screen.
        for (wait in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(splash).nextStartedActivity
            if (next != null) break
            Thread.sleep(50)
        }

        // The banner is the container's first child.
        val banner = splash.binding.flBannerContainer.getChildAt(0) as AdView
        assertEquals("splash_banner", banner.adUnitId)
        // Awaits the splash's preload result, which is false here.
        assertEquals(false, runBlocking { splash.preloadTask!!.await() })
        assertEquals(LoginHomeActivity::class.java.name, next!!.component!!.className)
    }
}
