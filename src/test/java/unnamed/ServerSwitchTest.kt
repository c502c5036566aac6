/*
 * Checks the developer UrlInputDialog against running stub servers. The host stored under host_url
 * decides which server the dialog asks for its list of servers. Each test picks an entry or types
 * a host, confirms, and then reloads ApiConfig from the same preferences to see what was saved.
 * pick and confirm run in that order on one dialog, and confirm also presses the positive button
 * of the alert that appears after OK. tearDown stops every stub and removes host_url before
 * reloading ApiConfig, so a later test does not start against a stopped server.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.DorvaLia.R
import com.norlanor.presenter.developer.ExitActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.StubServer
import java.time.Duration

/** The developer server switch: the server the user picks or types becomes the app's API server. */
@RunWith(RobolectricTestRunner::class)
class ServerSwitchTest {
    /**
     * Every server started through stub() is kept here so tearDown can stop it.
     */
    private val stubs = ArrayList<StubServer>()
    /**
     * JUnit creates a new test instance for each test, so each test gets its own host activity and
     * preferences wrapper.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val prefs = PreferenceManager(activity)

    @After
    fun tearDown() {
        stubs.forEach { it.stop() }
        prefs.remove("host_url")
        ApiConfig.load(prefs)
    }

    private fun stub() = StubServer.start(0).also { stubs.add(it) }

    /** Opens the switch on the stored server, waits for its list and picks [host] from it. */
    private fun pick(host: String): UrlInputDialog {
        // Reloads the configuration from preferences, so the dialog's list request goes to the
        // host this test just stored.
        ApiConfig.load(prefs)
        val dialog = UrlInputDialog(activity, HostSettingsRepository(activity))
        dialog.show()
        dialog.findViewById<View>(R.id.view_url_input_host_spinner)!!.performClick()
        var list: AlertDialog? = null
        // Waits up to 250 rounds of 20 ms for the list dialog; if it never appears, list!! throws
        // and the test fails.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            list = ShadowAlertDialog.getLatestAlertDialog()
            if (list != null) break
            Thread.sleep(20)
        }
        val items = shadowOf(list!!).items.map { it.toString() }
        // Entries are matched by their text, so host must equal an item's label exactly.
        shadowOf(list).clickOnItem(items.indexOf(host))
        return dialog
    }

    private fun confirm(dialog: UrlInputDialog) {
        dialog.findViewById<View>(R.id.view_url_input_dialog_ok)!!.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Advances the main looper's clock by three seconds, so delayed steps after the
        // confirmation, such as starting ExitActivity, run before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    @Test
    fun aServerPickedFromTheListBecomesTheApiServerAfterTheRestart() {
        val current = stub()
        val other = stub()
        // Adds the second stub's URL to the current server's list, so the dialog can offer it.
        current.servers.add(other.url())
        prefs.putString("host_url", current.url())

        confirm(pick(other.url()))

        assertEquals(ExitActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        ApiConfig.load(prefs)
        assertEquals(other.url(), ApiConfig.baseUrl)
        assertEquals(other.url().replace("http://", "https://"), prefs.getPreferences().getString("ssl_url", null))
    }

    @Test
    fun withTheServerDownATypedHostIsStored() {
        val down = stub()
        prefs.putString("host_url", down.url())
        // The stored server is stopped before the dialog opens, so the list request fails; the
        // custom-entry label must still be offered.
        down.stop()
        val other = stub()

        val dialog = pick(activity.getString(R.string.url_selector_input_custom_tag))
        dialog.findViewById<EditText>(R.id.view_url_input_host_edit_text)!!.setText(other.url().removePrefix("http://"))
        confirm(dialog)

        ApiConfig.load(prefs)
        assertEquals(other.url(), ApiConfig.baseUrl)
    }
}
