/*
 * Signs up a member, opens the main screen and runs the markers command on it, then delivers the
 * intent that command started back to the main screen so its home shows the markers tab. It
 * fetches the tab's page with the same empty POST its web view sends, and taps the page's first
 * link through the web view client. It then checks the activity that tap starts and the extras it
 * carries.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import androidx.fragment.app.FragmentActivity
import com.norlanor.manager.CommonDorvaliaCommandManager
import com.norlanor.presenter.main.MainActivity
import com.norlanor.presenter.myidealtype.ui.MyIdealTypeActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** The home's markers tab (dorvalia://markers from the main screen): its page lists the markers, and a tapped one opens it. */
@RunWith(RobolectricTestRunner::class)
class CardMarkersTabTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    /**
     * Each of the 20 rounds advances the main looper's clock by 100 ms and sleeps 50 ms. That is
     * about 2 s of looper time and 1 s of wall time for replies to arrive.
     */
    private fun idle() {
        for (i in 0 until 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    @Test
    fun aMarkerTappedOnTheMarkersPageOpensIt() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        val token = RetrofitCreator.create(stubRetrofit(server, prefs), UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "m@a.example").add("password", "pw").build()).blockingGet().token
        prefs.putString("facebook_token", token)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idle()

        CommonDorvaliaCommandManager.executeCommand(Uri.parse("dorvalia://markers"), main)
        // The command's effect is a started intent rather than a tab change, so the intent is
        // taken from the shadow and handed back as the main screen's new intent.
        val landing: Intent = shadowOf(main).nextStartedActivity
        controller.newIntent(landing)
        idle()
        val home = (main as FragmentActivity).supportFragmentManager.fragments.single { it is HomeTabsFragment }
        // single throws unless exactly one visible markers fragment sits among the home's child
        // fragments.
        val markers = home.childFragmentManager.fragments.single { it is CardMarkersFragment && it.isVisible } as CardMarkersFragment

        // The page the tab's web view posts to, as the web view gets it; its first link is tapped.
        val page = OkHttpClient().newCall(Request.Builder().url(markers.baseUrl).post(FormBody.Builder().build()).build())
            .execute().body!!.string()
        // Captures the first href's value without its quotes. The !! fails the test if the page
        // has no link.
        val link = Uri.parse(Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1])
        // A request shaped like a user's tap on a main-frame link: GET, with a gesture, not a
        // redirect, and with no headers.
        val tap = object : WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Calls the client's override directly, as the web view would on that tap.
        shadowOf(markers.binding.webView).webViewClient.shouldOverrideUrlLoading(markers.binding.webView, tap)

        val opened = shadowOf(main as Activity).nextStartedActivity
        assertEquals(MyIdealTypeActivity::class.java.name, opened.component!!.className)
        // getIntExtra defaults to 0 here, so a value of 1 shows that each extra was set.
        assertEquals(1, opened.getIntExtra("marker_type", 0))
        assertEquals(1, opened.getIntExtra("marker_idx", 0))
    }
}
