/*
 * Signs up two members on a fresh stub server and drives SelfMeetingViewModel as each member in
 * turn: member 2 activates their self meeting, then member 1 loads the board and filters it. Which
 * member is acting changes only by storing that member's token under facebook_token, so actAs must
 * run before the view model that should act as that member is used. The view model's results
 * arrive through the main looper, so the test waits for them by idling that looper in idleUntil
 * instead of reading them at once.
 */
package unnamed

import android.os.Looper
import com.norlanor.dorvalia.data.entity.community.CommunityEntity
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubserver.StubServer

/** The community's self-meeting board through its view model, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SelfMeetingTest {
    private lateinit var server: StubServer
    private lateinit var preferences: PreferenceManager
    private lateinit var retrofit: Retrofit
    private val users = mutableListOf<String>()

    @Before
    fun setUp() {
        server = StubServer.start(0)
        preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        retrofit = stubRetrofit(server, preferences)
        for (email in listOf("a@x.example", "b@x.example")) users += RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token!!
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Member numbers start at 1, so actAs(2) stores the token of the second sign-up.
     */
    private fun actAs(idx: Int) = preferences.putString("facebook_token", users[idx - 1])

    private fun viewModel() = SelfMeetingViewModel(SelfMeetingRepository(RetrofitCreator.create(retrofit, CommunityApi::class.java), RetrofitCreator.create(retrofit, SelfMeetingApi::class.java)))

    /** Runs the main looper until [done] holds (or about five seconds pass). */
    private fun idleUntil(done: () -> Boolean) {
        // If the time runs out, the loop returns without failing, and the assertion that follows
        // reports the problem.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun aMemberWhoTurnedTheirSelfIntroductionOnIsListedForTheOthersUnderTheirFilter() {
        actAs(2)
        viewModel().activateSelfMeeting()
        // This waits only until the activate request has reached the server; the short sleep after
        // it gives the server time before the other member reads the board.
        idleUntil { server.requests().any { it.path == "/community/self_meeting/activate" } }
        Thread.sleep(200)

        actAs(1)
        val board = viewModel()
        board.fetchAllSelfMeetingInfo()
        idleUntil { board.state.value.list.isNotEmpty() }
        // Member 1 never activated, so the board lists only member 2, and the day's total counts
        // that one entry.
        assertEquals(listOf(2), board.state.value.list.map { it.idx })
        assertEquals(1, board.state.value.todayTotalCount)

        // Only women: the second member gave no gender, so no one is left.
        board.updateFilter(CommunityEntity.FilterData(gender = 1))
        // The filter is applied asynchronously, so the test waits for the list to empty rather
        // than checking it at once.
        idleUntil { board.state.value.list.isEmpty() }
        assertEquals(emptyList<Int>(), board.state.value.list.map { it.idx })
    }
}
