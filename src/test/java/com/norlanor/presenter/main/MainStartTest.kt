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
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.presenter.todaycard.view.TodayCardMainView
import unnamed.HomeTabsFragment
import unnamed.LargeUserPhotoCardViewHolder
import unnamed.RemainTimeViewHolder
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

    /** Signs up b and a (a stays signed in) and follows the launcher to the screen it ends on. */
    private fun start(): Activity {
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
        return shown
    }

    @Test
    fun aSignedInStartOpensTheMainTabs() {
        val shown = start()
        val home = (shown as FragmentActivity).supportFragmentManager.fragments.single { it is HomeTabsFragment }
        assertTrue(home.isAdded && home.view != null)
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    @Test
    fun theTodayTabShowsTheLargeTodayCards() {
        val shown = start()
        val today = find(shown.window.decorView, TodayCardMainView::class.java)!!
        val list = find(today, RecyclerView::class.java)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        idle()
        // The other member (b) is today's card, under the today group's header.
        val header = list.findViewHolderForAdapterPosition(0) as RemainTimeViewHolder
        assertEquals("Today's cards", header.binding.titleText.text.toString())
        val card = list.findViewHolderForAdapterPosition(1) as LargeUserPhotoCardViewHolder
        assertEquals(today.data!!.largeTodayCards!!.cards.single().nickname, card.binding.nicknameText.text.toString())
    }
}
