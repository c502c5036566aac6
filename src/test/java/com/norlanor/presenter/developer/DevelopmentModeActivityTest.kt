/*
 * Checks the developer settings screen. The first test stores a push token and registers a
 * Firebase app. It then reads the token label right after onCreate, and the feature-flag label
 * before and after a pick in the choice dialog. The second test makes two stub servers and lists
 * the second in the first's server list. It switches to the second through the host dialog,
 * confirms the restart, reloads ApiConfig from the stored host and checks that a call reaches the
 * second server. It ends by restoring the host setting.
 */
package com.norlanor.presenter.developer

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.DorvaLia.R
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import unnamed.ApiConfig
import unnamed.GsonProvider
import unnamed.PreferenceManager
import unnamed.ServerListApi
import java.time.Duration

/**
 * The developer screen shows the saved push token, and the feature flag it sets shows as its label; its server
 * switch takes another server.
 */
@RunWith(RobolectricTestRunner::class)
class DevelopmentModeActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * FirebaseApp.initializeApp throws when a default app already exists, so it runs only when
     * none is registered for this application.
     */
    init {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1").setApiKey("k").setProjectId("p").setGcmSenderId("1").build())
    }

    @Test
    fun theSavedTokenShowsAndAChosenFeatureFlagBecomesTheLabel() {
        // Stored before the activity is created so that onCreate can show it.
        PreferenceManager(app).putString("fcm_id", "token-1")
        // The saved token shows at once, before Firebase's own fetch answers.
        val controller = Robolectric.buildActivity(DevelopmentModeActivity::class.java).create()
        val activity = controller.get()
        // Only create() has run at this point, so the label is read while start and resume are
        // still ahead.
        assertEquals("token-1", activity.findViewById<TextView>(R.id.text_push_token)!!.text.toString())
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        // The flag label reads Undefined before any choice is made.
        assertEquals(FeatureFlag.Undefined.name, activity.findViewById<TextView>(R.id.text_choice_feature_flag)!!.text.toString())

        activity.findViewById<android.view.View>(R.id.layout_choose_feature_flag_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The item position is the enum's index in FeatureFlag.entries, which assumes the dialog
        // lists the flags in that order.
        shadowOf(dialog.listView).performItemClick(FeatureFlag.entries.indexOf(FeatureFlag.Enabled))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FeatureFlag.Enabled.name, activity.findViewById<TextView>(R.id.text_choice_feature_flag)!!.text.toString())
    }

    /** The server switch refuses a malformed host, then takes a server from the list; after the restart the app's calls reach it. */
    @Test
    fun theServerSwitchRefusesAWrongHostAndTakesASecondServer() {
        // Two servers: the first is the one in use, and the second is the target offered in the
        // first's server list.
        val current = StubServer.start(0)
        val other = StubServer.start(0)
        val prefs = PreferenceManager(app)
        try {
            current.servers.add(other.url())
            prefs.putString("host_url", current.url())
            // ApiConfig reads the host from the stored preference, so it is reloaded after every
            // change to "host_url".
            ApiConfig.load(prefs)
            val activity = Robolectric.buildActivity(DevelopmentModeActivity::class.java).setup().get()
            activity.findViewById<View>(R.id.btn_start_development_mode)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog()

            dialog.findViewById<EditText>(R.id.view_url_input_host_edit_text)!!.setText("wrong host")
            dialog.findViewById<View>(R.id.view_url_input_dialog_ok)!!.performClick()
            // No android.app.AlertDialog has been shown yet, so null here means the malformed host
            // opened no confirmation.
            assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())

            dialog.findViewById<View>(R.id.view_url_input_host_spinner)!!.performClick()
            var list: android.app.AlertDialog? = null
            // The server list is fetched from the current server. Up to 250 rounds of idling and
            // 20 ms sleeps, about 5 s, wait for its list dialog.
            for (i in 0 until 250) {
                shadowOf(Looper.getMainLooper()).idle()
                list = ShadowAlertDialog.getLatestAlertDialog()
                if (list != null) break
                Thread.sleep(20)
            }
            // The item is found by its text, so the order of the server's list does not matter.
            shadowOf(list!!).clickOnItem(shadowOf(list).items.map { it.toString() }.indexOf(other.url()))
            dialog.findViewById<View>(R.id.view_url_input_dialog_ok)!!.performClick()
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Moves the main looper's clock 3 s ahead so that delayed tasks after the confirmation
            // run and the exit screen starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertEquals(ExitActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

            // The restarted app reads the stored server (Global.onCreate) and calls it.
            ApiConfig.load(prefs)
            GsonProvider.retrofit.create(ServerListApi::class.java).fetchServers().execute()
            // The last request the second server saw must be the server-list call just made.
            assertEquals("/api/servers", other.requests().last().path)
        } finally {
            // Both servers are stopped and the stored host removed, then ApiConfig is reloaded, so
            // later tests don't start on a stopped server's address.
            current.stop()
            other.stop()
            prefs.remove("host_url")
            ApiConfig.load(prefs)
        }
    }
}
