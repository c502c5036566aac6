/*
 * Calls PeopleAroundRepository directly against a fresh stub server on which three members are
 * signed up, leaving the last one's token in preferences. A free check-in at the preset condition
 * returns one page with the two other members and no free check-ins left. The member's live list
 * then holds that page's checkinIdx.
 */
package unnamed

import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** People around: a check-in at a place finds the other members there, and the member's live list keeps it. */
@RunWith(RobolectricTestRunner::class)
class PeopleAroundTest {
    private lateinit var server: StubServer
    private lateinit var repository: PeopleAroundRepository

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, preferences)
        val users = RetrofitCreator.create(retrofit, UserApi2::class.java)
        // Order matters: each sign-up overwrites the stored token, so the last id is the one that
        // checks in.
        for (id in listOf("b@a.example", "c@a.example", "a@a.example")) {
            val token = users.normalSignUp(FormBody.Builder().add("id", id).add("password", "pw").build()).blockingGet().token
            preferences.putString("facebook_token", token!!)
        }
        repository = PeopleAroundRepository(RetrofitCreator.create(retrofit, PeopleAroundApi::class.java))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aFreeCheckInFindsTheMembersAroundAndJoinsTheLiveList() {
        repository.peopleAroundSearchCondition = PeopleAroundSearchCondition(37.5, 127.0, "Gangnam")
        // blockingGet waits for the reply on the test thread, so no looper idling is needed here.
        val reply = repository.checkinFree(true, repository.peopleAroundSearchCondition.getPeopleAroundParameter()).blockingGet()

        assertTrue(reply.header!!.isSuccessful)
        val page = reply.body!!.results!!.single()
        assertEquals("Gangnam", page.address)
        assertEquals(2, page.users.size)
        assertEquals(0, page.remainFreeCheckin.remainCount)

        val live = repository.getPeopleAroundLiveList().blockingGet().data!!
        // The live list must hold exactly the page just found, so any earlier or duplicate entry
        // fails the comparison.
        assertEquals(listOf(page.checkinIdx), live.pages.map { it.checkinIdx })
    }
}
