/*
 * Two tests of the home live tab against the stub server. The first signs up three users, runs the
 * settings base-model call only while the second is stored, and then, as the third, expects only
 * user 1's card and a profile point of 3. The second signs up one user and runs the same settings
 * call. It then opens the main activity, routes it to the live tab by deep link, and checks that a
 * tap hides the live-off notice.
 */
package unnamed

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.DorvaLia.R
import com.norlanor.manager.CommonDorvaliaCommandManager
import com.norlanor.presenter.main.MainActivity
import org.robolectric.Robolectric
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The home live tab: it lists the members whose live switch is on, with the list's candy prices; while mine is off a notice turns it on. */
@RunWith(RobolectricTestRunner::class)
class LiveTabTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun theLiveTabListsTheMembersWhoseLiveIsOn() {
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, preferences)
        val users = RetrofitCreator.create(retrofit, UserApi2::class.java)
        val settings = SettingRepositoryImpl(RetrofitCreator.create(retrofit, SettingApi::class.java))
        // Each sign-up overwrites the stored token, so only the most recent user's token is kept.
        fun signUp(email: String) = users.normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build())
            .blockingGet().token!!.also { preferences.putString("facebook_token", it) }
        signUp("on@x.example")
        signUp("off@x.example")
        // Made while the second user's token is stored; the sections expected below hold only user
        // 1.
        settings.getBaseModel(false).blockingGet()
        signUp("me@x.example")

        val model = LiveSectionsViewModel(SectionSourceImpl(RetrofitCreator.create(retrofit, SectionApi::class.java)), settings)
        model.fetchSections()
        // Waits at most 50 rounds for _state to be set; if it never is, the !! below fails the
        // test.
        for (i in 0 until 50) if (model._state.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

        val state = model._state.value!!
        assertEquals(listOf(1), state.sections.flatMap { section -> section.cards.map { it.idx } })
        assertEquals(3, state.profilePoint)
    }

    @Test
    fun theLiveOffNoticeShowsWhileMyLiveIsOffAndATapTurnsItOn() {
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, preferences)
        preferences.putString("facebook_token", RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "off@x.example").add("password", "pw").build()).blockingGet().token!!)
        SettingRepositoryImpl(RetrofitCreator.create(retrofit, SettingApi::class.java)).getBaseModel(false).blockingGet()
        // Each call advances the main looper clock by 100 ms twenty times, with a real 50 ms sleep
        // between steps. That gives two seconds of simulated time and about one of real time.
        fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(50) }

        // The main screen, then dorvalia://live: the home's live tab.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idle()
        // The deep link is expected to start an activity. Handing that intent back to the same
        // controller as a new intent delivers it to the existing main activity.
        CommonDorvaliaCommandManager.executeCommand(Uri.parse("dorvalia://live"), main)
        controller.newIntent(shadowOf(main).nextStartedActivity)
        idle()
        val home = (main as FragmentActivity).supportFragmentManager.fragments.single { it is HomeTabsFragment }
        // single throws unless exactly one visible LiveFragment is among the home fragment's
        // children.
        val live = home.childFragmentManager.fragments.single { it is LiveFragment && it.isVisible }
        val notice = live.requireView().findViewById<View>(R.id.live_off_container)!!
        assertEquals(View.VISIBLE, notice.visibility)

        notice.performClick()
        idle()
        assertEquals(View.GONE, notice.visibility)
    }
}
