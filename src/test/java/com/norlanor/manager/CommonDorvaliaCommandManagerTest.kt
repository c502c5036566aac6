package com.norlanor.manager

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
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
import unnamed.CommandResult
import unnamed.EncourageNotificationDialog

/** The dorvalia:// commands that belong to no area, run through the router as pages and pushes run them. */
@RunWith(RobolectricTestRunner::class)
class CommonDorvaliaCommandManagerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val answers = mutableListOf<CommandResult>()

    private fun run(command: String) =
        CommonDorvaliaCommandManager.executeCommand(Uri.parse(command), activity) { answers.add(it) }

    @Test
    fun copyClipboardPutsTheTextOnTheClipboardAndAnswersIt() {
        run("dorvalia://copyClipboard?text=CODE42")
        run("dorvalia://copyClipboard")
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals("CODE42", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(listOf(1 to "{\"text\":\"CODE42\"}", 0 to "{\"text\":\"\"}"), answers.map { it.code to it.payload })
    }

    @Test
    fun linksOpenInTheBrowserTheWebScreenOrTheShareSheet() {
        run("dorvalia://openBrowser?url=https%3A%2F%2Fx.example%2Fa")
        next().let { assertEquals(Intent.ACTION_VIEW to Uri.parse("https://x.example/a"), it.action to it.data) }
        run("dorvalia://open_url?url=mobile%2Fevent")
        next().let {
            assertEquals(WebActivity::class.java.name, it.component!!.className)
            assertEquals("mobile/event", it.getStringExtra("url"))
        }
        run("dorvalia://shareLink?text=Join%20me")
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
        val page = android.util.Base64.encodeToString("mpage/notice/7".toByteArray(), android.util.Base64.NO_WRAP)
        run("dorvalia://open_webview?kill_parent=true&encoded_url=" + Uri.encode(page))
        assertEquals("mpage/notice/7", next().getStringExtra("url"))
        assertEquals(true, activity.isFinishing)
        run("dorvalia://show_popup?url=mobile%2Fdialog")
        next().let { assertEquals(WebPopupActivity::class.java.name to "mobile/dialog", it.component!!.className to it.getStringExtra("url")) }
    }

    @Test
    fun retiredScreensAndUnknownCommandsDoNothing() {
        for (command in listOf("video_feed", "face_chat", "live_chat", "no_such_command")) run("dorvalia://$command")
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(emptyList<CommandResult>(), answers)
    }

    @Test
    fun pushPromptAnswersAtOnceWhenNotificationsAreOn() {
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        run("dorvalia://induce_push_dialog?json=%7B%7D")
        assertEquals(listOf(1 to "{\"status\":\"already_authorized\"}"), answers.map { it.code to it.payload })
    }

    @Test
    fun pushPromptShowsTheServersTextsWhenNotificationsAreOff() {
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val json = "{\"content\":{\"title\":\"Never miss a message\",\"action\":{\"labels\":" +
            "{\"turn_on_text\":\"Yes\",\"later_text\":\"Not now\"}}}}"
        run("dorvalia://induce_push_dialog?json=" + Uri.encode(json))
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as EncourageNotificationDialog
        assertEquals("Never miss a message", dialog.binding.dialogEncourageNotificationTitle.text.toString())
        dialog.binding.dialogEncourageNotificationAlarmOnAfter.performClick()
        assertEquals(false, dialog.isShowing)
        assertEquals(emptyList<CommandResult>(), answers)
    }

    private fun next(): Intent = shadowOf(activity).nextStartedActivity
}
