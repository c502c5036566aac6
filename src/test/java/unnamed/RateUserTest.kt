/*
 * Runs RateUserViewModel over CardRepositoryImpl against a stub server. setUp signs up three
 * members and leaves the last one's token stored, so the view model rates the other two as that
 * member. await polls a value until it is non-null, idling the main looper between reads.
 */
package unnamed

import android.os.Looper
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import viewmodel.RateUserViewModel

/** The rate-user screen: its view model loads the members to rate and sends each rating to the server. */
@RunWith(RobolectricTestRunner::class)
class RateUserTest {
    private lateinit var server: StubServer
    private lateinit var viewModel: RateUserViewModel

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, preferences)
        val users = RetrofitCreator.create(retrofit, UserApi2::class.java)
        // The last address's token is the one left stored; the load below expects members 1 and 2
        // as the ones to rate.
        for (id in listOf("b@a.example", "c@a.example", "a@a.example")) {
            val token = users.normalSignUp(FormBody.Builder().add("id", id).add("password", "pw").build()).blockingGet().token
            preferences.putString("facebook_token", token)
        }
        viewModel = RateUserViewModel(CardRepositoryImpl(CardRemoteApiFactory.create(retrofit), preferences))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Reads up to 100 times, idling the main looper and sleeping 50 ms while the value is null.
     * The final read's !! fails the test when the value never came.
     */
    private fun <T> await(read: () -> T?): T {
        for (i in 0 until 100) if (read() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        return read()!!
    }

    @Test
    fun aRatedMemberLeavesThePagesAndTheLastRatingShowsTheStatus() {
        viewModel.load()
        assertEquals(listOf(1, 2), await { viewModel.pages.value }.rateUserCardList.map { it.userIdx })

        viewModel.rate(1, 4, true)
        // takeIf waits for the one-member list, because pages already holds the two-member list
        // from load.
        assertEquals(listOf(2), await { viewModel.pages.value?.takeIf { it.rateUserCardList.size == 1 } }.rateUserCardList.map { it.userIdx })
        assertEquals(false, viewModel.submitting.value)

        viewModel.rate(2, 3, false)
        // Rating the last remaining member yields a status value instead of another page.
        assertEquals("done", await { viewModel.status.value }.status)
    }

    @Test
    fun aRatingOutOfRangeIsRefusedWithTheServersMessage() {
        viewModel.rate(1, 9, true)
        // Only the first nine characters are compared, "HTTP 400 ", which is the status prefix of
        // the error message, not its wording.
        assertEquals("HTTP 400 ", await { viewModel.message.value }.take(9))
    }
}
