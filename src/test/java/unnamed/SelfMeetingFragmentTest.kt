package unnamed

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.presenter.community.CommunityActivity
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The community's self-meeting tab: a member who turned their introduction on shows on the others' board. */
@RunWith(RobolectricTestRunner::class)
class SelfMeetingFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
    }

    @After
    fun tearDown() = server.stop()

    private fun idle() {
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun theBoardListsTheMembersWhoTurnedTheirIntroductionOn() {
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, preferences)
        val tokens = listOf("a@x.example", "b@x.example").map {
            RetrofitCreator.create(retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", it).add("password", "pw").build()).blockingGet().token!!
        }
        preferences.putString("facebook_token", tokens[1])
        val b = SelfMeetingViewModel(SelfMeetingRepository(RetrofitCreator.create(retrofit, CommunityApi::class.java), RetrofitCreator.create(retrofit, SelfMeetingApi::class.java)))
        b.activateSelfMeeting()
        idle()

        preferences.putString("facebook_token", tokens[0])
        val intent = Intent(RuntimeEnvironment.getApplication(), CommunityActivity::class.java).putExtra("identifier", "self_meeting")
        val activity = Robolectric.buildActivity(CommunityActivity::class.java, intent).setup().get()
        idle()
        val board = activity.supportFragmentManager.fragments.filterIsInstance<SelfMeetingFragment>().single()
        val list = board.requireView().requireViewById<RecyclerView>(R.id.recycler_content)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("0 / 1", board.requireView().requireViewById<android.widget.TextView>(R.id.text_today_value).text.toString())
    }
}
