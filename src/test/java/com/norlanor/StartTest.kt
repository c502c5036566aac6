/*
 * Runs the app's start as a device would, against a stub server owned by each test. start points
 * the app's preferences at that server, launches the manifest's launcher activity and follows each
 * screen it starts until none follows or the step budget runs out. The tests check three outcomes:
 * a fresh install lands on LoginHomeActivity, a stored token sends the first screen on to
 * MainActivity, and a higher stable version raises a dialog that halts the chain while a stopped
 * server lets it go on. leave and tree record the last screen's pixels and view hierarchy.
 */
package com.norlanor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norlanor.presenter.loginhome.LoginHomeActivity
import com.norlanor.presenter.main.MainActivity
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.StubServer
import unnamed.ApiConfig
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit
import java.io.File
import java.time.Duration

/**
 * The start: the manifest's Application and launcher activity, with the stub server as the app's server. What shows
 * last is left in target/ as start-screen.png and start-view-tree.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    /**
     * JUnit 4 builds a new instance for every test method, so each test gets its own server, which
     * tearDown stops.
     */
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun aNewInstallStartsAtLoginHome() {
        val shown = start(5)
        leave(shown)
        assertEquals(LoginHomeActivity::class.java, shown.javaClass)
    }

    @Test
    fun aSavedTokenGoesPastLoginToMain() {
        // Signs up on the stub server to obtain a real token, then stores it where the start-up
        // code looks for a saved login.
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val token = RetrofitCreator.create(stubRetrofit(server, prefs), UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!
        prefs.putString("facebook_token", token)
        // With one step, only the launcher is built and its started intent is left unconsumed, so
        // it can be inspected here instead of built.
        val splash = start(1)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun anOutdatedClientIsAskedToUpdateAndAFailedCheckGoesOn() {
        // The server now reports a stable version the client counts as newer than itself, which
        // should raise the update dialog.
        server.stableVersion = 2.0
        val splash = start(1)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        dialog.dismiss()

        // With the server stopped the version check fails, and the start must still reach
        // LoginHomeActivity.
        server.stop()
        assertEquals(LoginHomeActivity::class.java, start(5).javaClass)
    }

    /** Runs the manifest's launcher, then each screen it opens in turn, up to [steps] screens; returns the last. */
    private fun start(steps: Int): Activity {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is Global)
        val prefs = PreferenceManager(app)
        // The host URL is written before ApiConfig.load reads the preferences, so the app's calls
        // go to this test's server.
        prefs.putString("host_url", server.url())
        ApiConfig.load(prefs)

        // The manifest's launcher intent; the !! fails the test if the package has none.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var shown: Activity? = null
        for (step in 0 until steps) {
            // asSubclass throws if the intent names a class that is not an Activity.
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            shown = Robolectric.buildActivity(type, intent).setup().get()
            // its server calls answer on their own threads: wait for the next screen, 10 s at most
            var next: Intent? = null
            for (wait in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                next = shadowOf(shown).peekNextStartedActivity()
                // On the last step a shown dialog also ends the wait, since no further screen is
                // expected; on earlier steps only a started activity does.
                if (next != null || (step == steps - 1 && ShadowAlertDialog.getLatestAlertDialog() != null)) break
                Thread.sleep(100)
            }
            // The loop stops when the screen started nothing or the budget is spent, so the
            // returned screen is the last one reached.
            if (next == null || step == steps - 1) break
            // Started intents are recorded in a queue shared by all activities, so this one is
            // consumed; otherwise the next step's peek would return it again.
            shadowOf(shown).nextStartedActivity
            intent = next
        }
        return shown!!
    }

    private fun leave(activity: Activity) {
        val root = activity.window.decorView
        val out = File("target").apply { mkdirs() }
        // coerceAtLeast(1) keeps createBitmap from rejecting a zero size when the decor view was
        // never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "start-view-tree.txt").writeText(activity.javaClass.name + "\n" + tree(root, ""))
    }

    private fun tree(view: View, indent: String): String {
        // Ids missing from the resources make getResourceEntryName throw, so runCatching drops the
        // id instead of failing.
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        // An example line: two spaces, then android.widget.TextView #title "Hi" [0,0,100,50],
        // followed by (hidden) when not visible.
        val line = "$indent${view.javaClass.name}$id$text [${view.left},${view.top},${view.right},${view.bottom}]" +
                (if (view.visibility == View.VISIBLE) "" else " (hidden)") + "\n"
        // Children are visited depth-first in child order, each level indented two more spaces.
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { tree(g.getChildAt(it), "$indent  ") } } ?: ""
        return line + children
    }
}
