/*
 * Builds a PeopleAroundViewModel directly on a repository that talks to a fresh stub server, with
 * two members signed up and a search condition preset, and checks what searchResultEventsFlow
 * emits after a search. The flow is collected in a scope on Dispatchers.Main, so pages reach the
 * list only while the main looper is idled. tearDown cancels that scope before it stops the
 * server.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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

/** People around: the more button's check-in hands the page it found to the screen (searchResultEventsFlow). */
@RunWith(RobolectricTestRunner::class)
class PeopleAroundScreenTest {
    private lateinit var server: StubServer
    private lateinit var viewModel: PeopleAroundViewModel
    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the scope's other work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, preferences)
        val users = RetrofitCreator.create(retrofit, UserApi2::class.java)
        for (id in listOf("b@a.example", "a@a.example")) {
            val token = users.normalSignUp(FormBody.Builder().add("id", id).add("password", "pw").build()).blockingGet().token
            preferences.putString("facebook_token", token!!)
        }
        val repository = PeopleAroundRepository(RetrofitCreator.create(retrofit, PeopleAroundApi::class.java))
        repository.peopleAroundSearchCondition = PeopleAroundSearchCondition(37.5, 127.0, "Gangnam")
        // Both methods throw if called, so the search path this test runs must not use the config.
        val location = object : ConfigProvider {
            override fun observeConfig() = throw UnsupportedOperationException()
            override suspend fun getConfig() = throw UnsupportedOperationException()
        }
        viewModel = PeopleAroundViewModel(repository, core.Analytics.getInstance(),
            RetrofitCreator.create(retrofit, UserApi::class.java), preferences, location)
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.stop()
    }

    @Test
    fun aCheckInFromTheMoreButtonHandsTheFoundPageToTheScreen() {
        val pages = mutableListOf<com.norlanor.dorvalia.data.entity.peoplearound.PeopleAroundEntity.PeopleAroundResult>()
        FlowLaunch.collectIn(viewModel.searchResultEventsFlow, scope) { pages += it }
        // The argument is true when the initial uiState shows at least one free check-in left.
        viewModel.searchPeopleAround(viewModel.uiState.value.remainFreeCheckIn.remainCount >= 1)
        for (i in 0 until 100) {
            if (pages.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // The address is the one from the search condition. The single member is the first
        // sign-up, because the second one's token is the one left in preferences.
        assertEquals(listOf("Gangnam"), pages.map { it.address })
        assertEquals(1, pages.single().users.size)
    }
}
