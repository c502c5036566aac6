package com.norlanor.manager

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.DorvaLia.R
import com.norlanor.presenter.web.WebActivity
import com.norlanor.presenter.web.WebPopupActivity
import com.norlanor.receiver.LinkShareReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.app.AlertDialog
import android.content.DialogInterface
import com.norlanor.presenter.main.MainActivity
import com.norlanor.presenter.web.PopupActivity
import okhttp3.FormBody
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit
import java.time.Duration
import unnamed.CommandResult
import unnamed.EncourageNotificationDialog

/** The dorvalia:// commands that belong to no area, run through the router as pages and pushes run them. */
@RunWith(RobolectricTestRunner::class)
class CommonDorvaliaCommandManagerTest {
    /**
     * Built as a field, so each test method gets a fresh, set-up activity with nothing started
     * yet.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val answers = mutableListOf<CommandResult>()

    /**
     * Every answer a command gives is collected in the order it arrives.
     */
    private fun run(command: String) =
        CommonDorvaliaCommandManager.executeCommand(Uri.parse(command), activity) { answers.add(it) }

    @Test
    fun copyClipboardPutsTheTextOnTheClipboardAndAnswersIt() {
        run("dorvalia://copyClipboard?text=CODE42")
        // Without a text parameter, the command answers code 0 with an empty text and leaves the
        // clipboard at CODE42.
        run("dorvalia://copyClipboard")
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals("CODE42", clipboard.primaryClip!!.getItemAt(0).text)
        // Code 1 is the success answer, and its payload echoes the copied text as JSON.
        assertEquals(listOf(1 to "{\"text\":\"CODE42\"}", 0 to "{\"text\":\"\"}"), answers.map { it.code to it.payload })
    }

    @Test
    fun linksOpenInTheBrowserTheWebScreenOrTheShareSheet() {
        run("dorvalia://openBrowser?url=https%3A%2F%2Fx.example%2Fa")
        next().let { assertEquals(Intent.ACTION_VIEW to Uri.parse("https://x.example/a"), it.action to it.data) }
        // A relative path such as mobile/event is passed to WebActivity unchanged.
        run("dorvalia://open_url?url=mobile%2Fevent")
        next().let {
            assertEquals(WebActivity::class.java.name, it.component!!.className)
            assertEquals("mobile/event", it.getStringExtra("url"))
        }
        run("dorvalia://shareLink?text=Join%20me")
        // The chooser wraps the send intent in EXTRA_INTENT. With FLAG_NO_CREATE, getBroadcast
        // only returns a PendingIntent that already exists, so a non-null result proves the
        // command registered one for LinkShareReceiver with request code 1.
        next().let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            @Suppress("DEPRECATION")
            assertEquals("Join me", (it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
            // the share sheet tells LinkShareReceiver which app was picked
            assertNotNull(PendingIntent.getBroadcast(activity, 1, Intent(activity, LinkShareReceiver::class.java),
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE))
        }
    }

    @Test
    fun anEncodedPageOpensInTheWebScreenAndMayCloseItsOpener() {
        // NO_WRAP keeps newlines out of the Base64 text. Uri.encode then escapes characters such
        // as +, / and = so they survive in the query.
        val page = android.util.Base64.encodeToString("mpage/notice/7".toByteArray(), android.util.Base64.NO_WRAP)
        // kill_parent=true is expected to finish the activity that ran the command, as the next
        // lines check.
        run("dorvalia://open_webview?kill_parent=true&encoded_url=" + Uri.encode(page))
        assertEquals("mpage/notice/7", next().getStringExtra("url"))
        assertEquals(true, activity.isFinishing)
        run("dorvalia://show_popup?url=mobile%2Fdialog")
        next().let { assertEquals(WebPopupActivity::class.java.name to "mobile/dialog", it.component!!.className to it.getStringExtra("url")) }
    }

    @Test
    fun retiredScreensAndUnknownCommandsDoNothing() {
        // Each of these four commands must start nothing and answer nothing.
        for (command in listOf("video_feed", "face_chat", "live_chat", "no_such_command")) run("dorvalia://$command")
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(emptyList<CommandResult>(), answers)
    }

    @Test
    fun pushPromptAnswersAtOnceWhenNotificationsAreOn() {
        // With notifications on, the prompt answers already_authorized right away and never shows
        // a dialog.
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        run("dorvalia://induce_push_dialog?json=%7B%7D")
        assertEquals(listOf(1 to "{\"status\":\"already_authorized\"}"), answers.map { it.code to it.payload })
    }

    @Test
    fun pushPromptShowsTheServersTextsWhenNotificationsAreOff() {
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // The server's texts sit at content.title and content.action.labels (turn_on_text,
        // later_text).
        val json = "{\"content\":{\"title\":\"Never miss a message\",\"action\":{\"labels\":" +
            "{\"turn_on_text\":\"Yes\",\"later_text\":\"Not now\"}}}}"
        run("dorvalia://induce_push_dialog?json=" + Uri.encode(json))
        // The dialog only exists after the main looper runs the posted show.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as EncourageNotificationDialog
        assertEquals("Never miss a message", dialog.binding.dialogEncourageNotificationTitle.text.toString())
        // Pressing the "later" button closes the dialog without giving the caller any answer.
        dialog.binding.dialogEncourageNotificationAlarmOnAfter.performClick()
        assertEquals(false, dialog.isShowing)
        assertEquals(emptyList<CommandResult>(), answers)
    }

    @Test
    fun pushPromptShowsItsButtonsOnce() {
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        run("dorvalia://induce_push_dialog?json=" + Uri.encode("{\"content\":{\"title\":\"Never miss a message\",\"action\":" +
            "{\"labels\":{\"turn_on_text\":\"Yes\",\"later_text\":\"Not now\"}}}}"))
        shadowOf(Looper.getMainLooper()).idle()

        // Counts, recursively over the whole view tree, the views that carry the later-button id,
        // so a layout that shows the button twice makes the count 2.
        fun count(view: View): Int = (if (view.id == R.id.dialog_encourage_notification_alarm_on_after) 1 else 0) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).sumOf { count(group.getChildAt(it)) } } ?: 0)
        assertEquals(1, count(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    /**
     * Each call takes the next started intent off the shadow's queue, in start order, and gives
     * null when none is left.
     */
    private fun next(): Intent = shadowOf(activity).nextStartedActivity

    /** A push's command (the splash hands it to the main screen) lands on its tab; a community link stays in the app. */
    @Test
    fun aPushCommandOpensItsMainTab() {
        // MainActivity loads from the network, so this test signs up on its own stub server.
        val server = StubServer.start(0)
        try {
            val app = RuntimeEnvironment.getApplication()
            val prefs = PreferenceManager(app)
            prefs.putString("facebook_token", RetrofitCreator.create(stubRetrofit(server, prefs), UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", "router@x.example").add("password", "pw").build()).blockingGet().token)
            val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
            // Each pair is a command and the tab position it should land on; for example,
            // openMenu?tab=4 is expected at position 1.
            for ((command, tab) in listOf("all_card" to 3, "openMenu?tab=4" to 1, "sologram" to 2)) {
                // Robolectric does not deliver activities the app starts, so the test hands the
                // relaunch intent back itself with newIntent.
                main.newIntent(Intent(app, MainActivity::class.java).putExtra("dorvaliaCommand", "dorvalia://$command"))
                idle()
                val landing = shadowOf(main.get()).nextStartedActivity
                assertEquals(MainActivity::class.java.name, landing.component!!.className)
                main.newIntent(landing)
                idle()
                // The command string is the assertion message, so a failure names the command that
                // landed on the wrong tab.
                assertEquals(command, tab, main.get().binding.mainTab.currentPosition)
                // No further start after landing means the command stayed inside MainActivity.
                assertNull(command, shadowOf(main.get()).nextStartedActivity)
            }
        } finally {
            server.stop()
        }
    }

    @Test
    fun anAlertRunsTheCommandOfThePressedButton() {
        // The positive button's callback is itself a dorvalia URI, encoded once more so it
        // survives as a single query value.
        run("dorvalia://alert?title=Sure%3F&positive_button_title=Yes&negative_button_title=No" +
            "&positive_button_callback=" + Uri.encode("dorvalia://openURL?urlString=mobile%2Fevent"))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Sure?", shadowOf(dialog).title.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Pressing the positive button answers with the selected button first; the callback's
        // command runs after that.
        assertEquals(listOf(1 to "{\"selected_button\":\"positive\"}"), answers.map { it.code to it.payload })
        // openURL with urlString is expected to open PopupActivity, not WebActivity.
        next().let { assertEquals(PopupActivity::class.java.name to "mobile/event", it.component!!.className to it.getStringExtra("url")) }
    }

    @Test
    fun aToastShowsItsBodyAndPopClosesTheScreen() {
        run("dorvalia://display_toast?body=Saved")
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        run("dorvalia://pop")
        // Only pop gives an answer; display_toast shows its text and answers nothing.
        assertEquals(listOf(1 to "{\"code\":0}"), answers.map { it.code to it.payload })
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun mailAndUpdateOpenTheMailAppAndTheStorePage() {
        // The mail intent's data is expected to contain the nickname, and the command answers
        // send_success.
        run("dorvalia://sendMail?nickname=Mina&birth=1999&selectedCode=F")
        next().let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals(true, it.data.toString().contains("Mina"))
        }
        assertEquals(listOf(1 to "{\"status\":\"send_success\"}"), answers.map { it.code to it.payload })
        run("dorvalia://updateApp")
        // updateApp opens the market details page for this app's own package name.
        assertEquals("market://details?id=" + activity.packageName, next().data.toString())
    }

    /**
     * Twenty rounds each advance the looper clock by 100 ms and also sleep 30 ms. That is about
     * two seconds of looper time and 0.6 seconds of real time for server replies.
     */
    private fun idle() {
        for (i in 0 until 20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }
    }
}
