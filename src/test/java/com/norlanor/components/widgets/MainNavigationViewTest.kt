/*
 * Builds MainNavigationView inside a plain AppCompatActivity and fills it from the stub server's
 * extended summary for a freshly signed-up member. It lays out the header's menu list by hand,
 * then clicks rows and the bell, checking the intent each click starts: Notices opens WebActivity
 * with url "mpage/notice/", Settings opens SettingActivity and the bell opens AlertPanelActivity.
 */
package com.norlanor.components.widgets

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.presenter.alert_panel.AlertPanelActivity
import com.norlanor.presenter.setting.SettingActivity
import com.norlanor.presenter.web.WebActivity
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit

/** The main screen's drawer as the server's summary fills it: a page row opens the web screen, Settings the settings, the bell the notification centre. */
@RunWith(RobolectricTestRunner::class)
class MainNavigationViewTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun theDrawersRowsAndBellOpenTheirScreens() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val users = RetrofitCreator.create(stubRetrofit(server, prefs), UserApi2::class.java)
        // The token is stored before the summary call below, which goes through the same
        // preferences.
        prefs.putString("facebook_token", users.normalSignUp(FormBody.Builder().add("id", "d@x.example").add("password", "pw").build()).blockingGet().token!!)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val drawer = MainNavigationView(host, null)
        host.setContentView(drawer)
        drawer.init(users.getUserSummaryExtended(1).blockingGet().data!!, false)
        val menu = drawer.getHeaderView(0).findViewById<RecyclerView>(R.id.nav_main_activity_menu_list)!!
        // RecyclerView creates row views only during layout, so without this explicit 1080×1920
        // pass there would be no rows to click.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 1080, 1920)
        // Runs work the list posted to the main looper during layout.
        shadowOf(Looper.getMainLooper()).idle()

        val rows = (0 until menu.childCount).map { menu.getChildAt(it) }
        // single fails the test when no row or more than one row carries the title.
        fun row(title: String) = rows.single { it.findViewById<TextView>(R.id.tv_main_nav_title)?.text.toString() == title }
        row("Notices").performClick()
        // nextStartedActivity consumes the intent, so each later check sees only the latest
        // click's intent.
        shadowOf(host).nextStartedActivity.let {
            // Comparing pairs checks the target class and the url extra in one assert.
            assertEquals(WebActivity::class.java.name to "mpage/notice/", it.component!!.className to it.getStringExtra("url"))
        }
        row("Settings").performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        drawer.getHeaderView(0).findViewById<View>(R.id.nav_main_activity_notify_bell)!!.performClick()
        assertEquals(AlertPanelActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
