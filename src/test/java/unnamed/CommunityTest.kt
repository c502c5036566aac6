package unnamed

import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import stubserver.StubServer

/** The sologram jobs through the app's repository, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {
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

    private fun actAs(idx: Int) = preferences.putString("facebook_token", users[idx - 1])

    private fun sologram(): SologramRepository = SologramApiWrapper(RetrofitCreator.create(retrofit, SologramApi::class.java))

    @Test
    fun aReactionShowsOnThePostsNoticeBoardOncePerMember() {
        actAs(2)
        sologram().likeItem(7).blockingGet()
        assertEquals(1, sologram().likeItem(7).blockingGet().data!!.likeCount)

        actAs(1)
        val reactions = sologram().getReactions(7, null).blockingGet().data!!.reactions!!
        assertEquals(listOf(2), reactions.map { it.reactedUser.userIdx })
        assertEquals("like", reactions[0].reactionId)
        assertEquals(0, sologram().getReactions(8, null).blockingGet().data!!.reactions!!.size)
    }
}
