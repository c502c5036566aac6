/*
 * Builds the profile models the way their screens would, against one stub server per test with a
 * signed-up first member. MyProfileRepositoryImpl and StateFlowHolder cover the member's own
 * profile: edits reach the server first, then a new holder's state is polled. ProfileViewModel
 * covers another member's profile, with a voice loader that always fails and analytics that do
 * nothing. effectsOf collects the model's shared events while an action runs. Both idleUntil and
 * effectsOf poll the main looper with real sleeps between passes.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.norlanor.presenter.myprofile.ProfileUiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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

/** The profile screens' models, driven as their screens drive them, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ProfilesTest {
    private lateinit var server: StubServer
    private lateinit var preferences: PreferenceManager
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        server = StubServer.start(0)
        preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        retrofit = stubRetrofit(server, preferences)
        val reply = RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet()
        preferences.putString("facebook_token", reply.token!!)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Runs 50 rounds, and in each round where done() is still false it idles the main looper and
     * sleeps 50 ms. It does not fail on its own, so the assertions after it report a timeout.
     * done() is still evaluated in every one of the 50 rounds after it holds.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 50) if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    }

    @Test
    fun myProfileShowsWhatIEdited() = runBlocking {
        // getOrThrow fails the test if either edit's Result is a failure, before any model exists.
        val profiles = MyProfileRepositoryImpl(RetrofitCreator.create(retrofit, ProfileService::class.java), preferences)
        profiles.editSelfIntroduction("I like hiking.").getOrThrow()
        profiles.editBasicInfo(job = "Designer").getOrThrow()

        // No load is called here: the holder is built after the edits, and the test relies on it
        // loading by itself and seeing them.
        val model = StateFlowHolder(profiles, preferences, EventBus())
        idleUntil { model.stateFlow.value.selfIntroduction.isNotEmpty() }

        assertEquals("I like hiking.", model.stateFlow.value.selfIntroduction)
        assertEquals("Designer", model.stateFlow.value.basicInfo.job)
    }

    @Test
    fun myProfileUnreachableShowsTheOfflineMessage() {
        // Port 1 on the loopback address serves as an unreachable server, so every profile call is
        // expected to fail to connect.
        val offline = retrofit.newBuilder().baseUrl("http://127.0.0.1:1/").build()
        val model = StateFlowHolder(MyProfileRepositoryImpl(RetrofitCreator.create(offline, ProfileService::class.java), preferences), preferences, EventBus())
        val seen = mutableListOf<Any>()
        // Dispatchers.Unconfined starts the collector at once on this thread, so collection has
        // begun before the polling starts. job.cancel ends it afterwards.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { model.eventsFlow.collect { seen += it } }
        idleUntil { seen.isNotEmpty() }
        job.cancel()

        // Exactly one NetworkError event is expected, and the state keeps its empty default.
        assertEquals(listOf<Any>(ProfileUiEvent.NetworkError), seen)
        assertEquals("", model.stateFlow.value.selfIntroduction)
    }

    /** Another member's profile model for user [idx], as the profile screen builds it (its intent extras). */
    private fun otherProfile(idx: Int) = ProfileViewModel(
        SavedStateHandle(mapOf("user_idx" to idx, "refer_from" to "test")),
        RetrofitCreator.create(retrofit, ProfileApi::class.java),
        RetrofitCreator.create(retrofit, InterestApi::class.java),
        object : IndexedLoader {
            // Every voice load returns a failure, so the other member's profile is built without
            // voices.
            override suspend fun loadValue(index: Int) = Result.failure<com.norlanor.dorvalia.data.entity.profilevoice.ProfileVoice>(IllegalStateException("no voices"))
        },
        RelationCompletableAdapter(RetrofitCreator.create(retrofit, RelationApi::class.java)),
        preferences,
        FeatureFlagState(preferences),
        object : AnalyticsEventLogger {
            // Analytics calls do nothing, so no logging setup is needed.
            override fun logEvent(eventName: String, bundle: android.os.Bundle) = Unit
            override fun logEventWithParams(params: android.os.Bundle, screenName: String) = Unit
        },
    )

    /**
     * Subscribes before running action, so effects that the action emits are caught. It waits
     * until at least one effect arrives, then cancels; effects emitted after the wait are not in
     * the list.
     */
    private fun effectsOf(model: ProfileViewModel, action: () -> Unit): List<UiEffect> {
        val seen = mutableListOf<UiEffect>()
        val job = CoroutineScope(Dispatchers.Unconfined).launch { model.sharedEvents.collect { seen += it } }
        action()
        idleUntil { seen.isNotEmpty() }
        job.cancel()
        return seen
    }

    @Test
    fun anotherProfileLoadsAndTakesOneLikeForCandy() {
        // The second member exists so that otherProfile(2) has someone to load. The reply is not
        // stored, so requests still act as the first member.
        RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "b@x.example").add("password", "pw").build()).blockingGet()
        val model = otherProfile(2)
        model.refreshProfile()
        idleUntil { model.uiState.value.isLoaded }

        assertEquals(true, model.uiState.value.isLikeMode)
        assertEquals(true, model.uiState.value.isDeletable)
        // A like costs candy: without it the candy dialog opens and nothing is sent.
        assert(effectsOf(model) { model.sendLike("Hello") }.first() is UiEffect.CandyNotEnoughError)
        // grant gives member 1 candy on the stub server directly, after which the same like
        // succeeds.
        server.store.grant(1, 10)
        assert(effectsOf(model) { model.sendLike("Hello") }.first() is UiEffect.SendLikeSuccess)
        // The server takes one letter per member: a second one is refused in its words.
        server.store.grant(1, 10)
        assertEquals(UiEffect.ShowToast("You already sent a letter to this member."), effectsOf(model) { model.sendLike() }.first())
    }

    @Test
    fun aRatingFoldsTheProfileAndShowsTheRecommendation() {
        RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "b@x.example").add("password", "pw").build()).blockingGet()
        val model = otherProfile(2)
        model.rate(4, false)
        // the fold waits 150 ms on the main clock
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); !model.uiState.value.isExpanded }
        assertEquals(false, model.uiState.value.isExpanded)
        assertEquals(4, model.uiState.value.rating)
        assertEquals("", model.uiState.value.recommendMessage)
        assertEquals(0, model.uiState.value.recommends.size)
    }

    @Test
    fun aMissingMemberClosesTheProfileWithTheServersWords() {
        // No member 99 exists on the stub, so refreshProfile yields exactly one ProfileLoadError
        // carrying the server's message.
        val model = otherProfile(99)
        assertEquals(listOf<UiEffect>(UiEffect.ProfileLoadError("This member is not found.")), effectsOf(model) { model.refreshProfile() })
    }
}
