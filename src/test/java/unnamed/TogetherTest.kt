/*
 * Drives TogetherViewModel against the stub server the way TogetherFragment would: report the
 * permission, answer the terms prompt, refresh, send and page. The location comes from a
 * ConfigProvider object that returns a fixed place. Two members sign up in setUp; actAs switches
 * the stored token, and each data source from the together getter sends its requests as whoever is
 * current. Events are collected by launching toList on the model's scope, and idleUntil waits
 * roughly three seconds at most for the state to change.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.norlanor.dorvalia.data.entity.together.TogetherSendStatus
import com.norlanor.dorvalia.data.entity.together.TogetherWriteRequest
import io.reactivex.Single
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubserver.StubServer

/** The home screen's together tab (TogetherViewModel, as TogetherFragment drives it), against the stub server. */
@RunWith(RobolectricTestRunner::class)
class TogetherTest {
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

    /**
     * Both the Rx method and the suspend method return the same fixed location, labelled Seoul.
     */
    private fun place(lat: Double, lng: Double) = object : ConfigProvider {
        val here = DeviceLocationData(lat, lng, "Seoul")
        override fun observeConfig() = Single.just(here)
        override suspend fun getConfig() = Result.success(here)
    }

    private val together get() = TogetherDataSourceImpl(RetrofitCreator.create(retrofit, TogetherRemoteService::class.java))

    private fun idleUntil(done: () -> Boolean) {
        // Up to 60 rounds of idle plus 50 ms, about three seconds.
        for (i in 0 until 60) if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    }

    @Test
    fun aPostNearbyListsOnceTheLocationTermsAreAgreedToAndASendMarksItSent() {
        actAs(1)
        runBlocking {
            // One post is at 37.5, 127.0 and the other at 35.1, 129.0. The reader is placed at
            // 37.501, 127.0, about 110 m from the first post and hundreds of kilometres from the
            // second.
            together.writePost(TogetherWriteRequest(null, "lunch", "Lunch at noon?", 37.5, 127.0, "Seoul"))
            together.writePost(TogetherWriteRequest(null, "hike", "Far away", 35.1, 129.0, "Busan"))
        }

        actAs(2)
        // The user repository gets a DeviceInfo object with a fixed user agent and device id.
        val users = UserRepositoryImpl(object : DeviceInfo {
            override val userAgent = "test"
            override val deviceId = "device-1"
        }, RetrofitCreator.create(retrofit, UserApi3::class.java), preferences, AppInfoProviderImpl(RuntimeEnvironment.getApplication()))
        val vm = TogetherViewModel(users, together, place(37.501, 127.0), preferences)
        val effects = mutableListOf<InterestEvent>()
        vm.viewModelScope.launch { vm.effects.toList(effects) }

        // The permission is there but the terms are not agreed to yet: the tab asks for them.
        vm.updateLocationPermission(true)
        idleUntil { effects.isNotEmpty() }
        // So far there is exactly one event, the terms prompt.
        assertEquals(listOf(InterestEvent.ShowConsentTosDialog), effects)
        vm.agreeLocationTos()
        idleUntil { effects.size > 1 }
        assertEquals(InterestEvent.AllowConsentTos, effects[1])

        // As the fragment does on AllowConsentTos; only the post within the 5 km searched shows.
        vm.refresh(false)
        idleUntil { vm.uiState.value.posts.posts.isNotEmpty() }
        val state = vm.uiState.value
        assertTrue(state.isLocationRequested && state.isLocationAllowed)
        assertEquals(listOf("Lunch at noon?"), state.posts.posts.map { it.content })
        assertEquals(0, state.posts.lastId)

        vm.sendTogether(state.posts.posts[0], "Me too")
        // The send must emit SendWithMessageSuccess, mark the post SENT and also emit ScrollToTop.
        idleUntil { InterestEvent.SendWithMessageSuccess in effects }
        assertEquals(TogetherSendStatus.SENT, vm.uiState.value.posts.posts[0].sendStatus)
        assertTrue(InterestEvent.ScrollToTop in effects)

        // The distance filter set to no limit reloads the list (its last page was reached) with the far post too.
        vm.viewModelScope.launch { vm.updateDistanceSetting(0) }
        idleUntil { vm.uiState.value.posts.posts.size == 2 }
        // The reloaded list puts the post written later first, the same newest-first order the
        // second test expects.
        assertEquals(listOf("Far away", "Lunch at noon?"), vm.uiState.value.posts.posts.map { it.content })
        assertEquals(0, vm.uiState.value.uiData.searchFilter.distance)
    }

    @Test
    fun aPullToRefreshWhileTheNextPageWaitsForTheLocationLoadsTheFirstPageAgain() {
        actAs(1)
        // Writes eleven posts, Lunch 0 to Lunch 10. That is one more than the ten the first page
        // shows, so a next page exists.
        runBlocking { repeat(11) { together.writePost(TogetherWriteRequest(null, "lunch", "Lunch $it", 37.5, 127.0, "Seoul")) } }

        actAs(2)
        val users = UserRepositoryImpl(object : DeviceInfo {
            override val userAgent = "test"
            override val deviceId = "device-1"
        }, RetrofitCreator.create(retrofit, UserApi3::class.java), preferences, AppInfoProviderImpl(RuntimeEnvironment.getApplication()))
        val here = place(37.501, 127.0)
        var located = true
        // Delegates to the fixed place, but while located is false getConfig suspends until it is
        // cancelled. A page load started in that window hangs on the location.
        val vm = TogetherViewModel(users, together, object : ConfigProvider by here {
            override suspend fun getConfig(): Result<DeviceLocationData> = if (located) here.getConfig() else awaitCancellation()
        }, preferences)
        vm.updateLocationPermission(true)
        vm.refresh(false)
        // The first page holds ten of the eleven posts.
        idleUntil { vm.uiState.value.posts.posts.size == 10 }

        // The next page waits for a location fix when the user pulls to refresh.
        located = false
        // The next-page load starts while located is false, so it hangs. located is set back
        // before refresh(true), so the pull's own location request succeeds.
        vm.loadData(false)
        located = true
        vm.refresh(true)
        idleUntil { vm.uiState.value.posts.posts.size == 10 }
        // The refresh must take over from the hanging page load. The list is the first page again,
        // Lunch 10 down to Lunch 1, and loading is cleared instead of being left on by the waiting
        // load.
        assertEquals((10 downTo 1).map { "Lunch $it" }, vm.uiState.value.posts.posts.map { it.content })
        assertEquals(false, vm.uiState.value.isLoading)
    }
}
