/*
 * Hosts TogetherFragment in an activity against the stub server, with one signed-up member and the
 * coarse location permission granted. It checks that the location terms dialog shows and that its
 * positive button records the consent on the server. The idle helper runs the main looper between
 * real sleeps, so callbacks from network threads have time to land.
 */
package unnamed

import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.norlanor.presenter.community.CommunityActivity
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The home screen's together tab: with the location permission given, it asks for the location terms and records the agreement. */
@RunWith(RobolectricTestRunner::class)
class TogetherFragmentTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own server,
     * which tearDown stops.
     */
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    private fun idle(until: () -> Boolean = { true }) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The first 40 rounds, about two seconds, always run even when until() already holds.
            // With the default always-true condition, pending work still gets that long.
            if (i >= 40 && until()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theTabAsksForTheLocationTermsAndAgreeingRecordsThem() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        prefs.putString("facebook_token", RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)

        // Any of the app's injected activities hosts the tab here, as MainActivity's home tabs do.
        val activity = Robolectric.buildActivity(CommunityActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TogetherFragment()).commitNow()
        // Waits until any dialog has been shown.
        idle { ShadowDialog.getLatestDialog() != null }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Reads the consent back from the server with the same token. isAllowed being true shows
        // that the click reached it.
        val consent = runBlocking { RetrofitCreator.create(retrofit, UserApi3::class.java).consentLocTos(null, prefs.getAuthToken()) }
        assertEquals(true, consent.isAllowed)
    }
}
