/*
 * Runs matching and profile jobs through the app's repositories and view models against a fresh
 * stub server per test. signInAs takes a user's index to be its 1-based position in users, which
 * relies on each test signing users up in order on a new server. actAs switches the stored token
 * to any user signed up so far, so a test can act on both sides of an exchange such as a rating, a
 * letter or a hi.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.update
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

/** The matching and profile jobs through the app's repositories, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class MatchingProfilesTest {
    private lateinit var server: StubServer
    private lateinit var preferences: PreferenceManager
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        server = StubServer.start(0)
        preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        retrofit = stubRetrofit(server, preferences)
    }

    @After
    fun tearDown() = server.stop()

    /** Signs a user up and makes the app act as that user; returns the user's index. */
    private fun signInAs(email: String): Int {
        val reply = RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet()
        users += reply.token!!
        // After the add, users.size is this user's 1-based position, so the new user becomes the
        // stored one.
        actAs(users.size)
        return users.size
    }

    /**
     * Initialised with the instance, so it exists before any test runs. JUnit builds a new
     * instance for each test, which gives every test its own list.
     */
    private val users = mutableListOf<String>()
    /**
     * idx counts from 1, hence users[idx - 1]; an idx of 0 or past the end throws
     * IndexOutOfBoundsException.
     */
    private fun actAs(idx: Int) = preferences.putString("facebook_token", users[idx - 1])

    /**
     * Each call builds a new repository, so every check goes through a new instance.
     */
    private fun cards() = CardRepositoryImpl(RetrofitCreator.create(retrofit, CardRemoteApi::class.java), preferences)
    private fun interests(): ApiInterface = ApiDelegate(RetrofitCreator.create(retrofit, InterestApi::class.java))

    @Test
    fun ratingAUserTakesThemOffTheCardsToRate() = runBlocking {
        signInAs("a@x.example"); signInAs("b@x.example"); signInAs("c@x.example")
        actAs(1)
        // As user 1, the cards to rate are the other two users, 2 and 3.
        assertEquals(listOf(2, 3), cards().fetchTodayCards().getOrThrow().rateUserCardList.map { it.userIdx })

        val after = cards().requestCardChange(2, 5, true).getOrThrow()

        assertEquals(listOf(3), after.rateUserCardList.map { it.userIdx })
        // Only the score differs from the accepted request above, 9 instead of 5, and this one is
        // expected to fail.
        assertTrue(cards().requestCardChange(3, 9, true).isFailure)
    }

    @Test
    fun aSentInterestLetterReachesItsReceiverUntilAccepted() = runBlocking {
        signInAs("a@x.example"); signInAs("b@x.example")
        actAs(1)
        server.store.grant(1, 10)
        // Ten candy are granted first. A second letter from the same sender to user 2 is expected
        // to fail while the first is still pending.
        assertTrue(interests().requestWithParams(2, "basic", "Hello", 0).isSuccess)
        assertTrue(interests().requestWithParams(2, "basic", "Again", 0).isFailure)
        // The saved state carries receiver index 2 under EXTRA_USER_IDX, and the card it loads is
        // expected to be user 2's.
        val sent = SentInterestViewModel(SavedStateHandle(mapOf("EXTRA_USER_IDX" to 2)), interests())
        for (i in 0 until 50) if (sent.card.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(2, sent.card.value!!.card.userIdx)

        actAs(2)
        assertEquals(listOf(1), interests().getInterestCards().cards.map { it.userIdx })
        assertEquals(1, interests().getInterestCard(1).card.userIdx)
        // After acceptance, user 1's letter is expected to leave user 2's list, which then counts
        // zero.
        interests().acceptInterest(1)
        assertEquals(0, interests().getInterestCards().cards.size)
    }

    @Test
    fun myProfileEditsShowOnMyProfile() = runBlocking {
        signInAs("a@x.example")
        val profiles = MyProfileRepositoryImpl(RetrofitCreator.create(retrofit, ProfileService::class.java), preferences)

        assertEquals(10, profiles.editSelfIntroduction("I like hiking.").getOrThrow())
        profiles.editBasicInfo(job = "Designer", height = 170).getOrThrow()

        val mine = profiles.getMyProfile().getOrThrow()
        assertEquals("I like hiking.", mine.selfIntroduction)
        assertEquals("Designer", mine.baseInfos.job)
        assertEquals(170, mine.baseInfos.height)
        // A blank introduction, a single space, is expected to be refused with ApiErrorException.
        assertTrue(profiles.editSelfIntroduction(" ").exceptionOrNull() is ApiErrorException)
    }

    @Test
    fun editingBasicInfoSavesItToMyProfile() = runBlocking {
        signInAs("a@x.example")
        val profiles = MyProfileRepositoryImpl(RetrofitCreator.create(retrofit, ProfileService::class.java), preferences)
        // Nickname and job come from saved state. The four unused() arguments are proxies that
        // throw if any method on them is called.
        val edit = EditBasicInfoViewModel(SavedStateHandle(mapOf("nickname" to "Ann", "job" to "Designer")), profiles,
            unused(), unused(), unused(), unused(), preferences, EventBus())
        edit.uiState.update { it.copy(height = it.height.copy(value = RangeValidator("172", true))) }
        // 99 fails validation while the 172 placed in uiState passes, so the submit below carries
        // a valid height.
        assertTrue(RangeValidator("99", true).error != null && edit.uiState.value.height.value.error == null)

        edit.submit()

        // Polls the server's profile until the height reads 172 or 50 rounds pass.
        for (i in 0 until 50) if (profiles.getMyProfile().getOrThrow().baseInfos.height != 172) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val mine = profiles.getMyProfile().getOrThrow().baseInfos
        assertEquals(listOf("Ann", "Designer", "172"), listOf(mine.nickname, mine.job, mine.height.toString()))
    }

    /** A dependency the job under test never calls. */
    private inline fun <reified T> unused(): T = java.lang.reflect.Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("unused: ${m.name}") } as T

    @Test
    fun theProfilePreviewShowsMyProfileAsEdited() = runBlocking {
        signInAs("a@x.example")
        val profiles = MyProfileRepositoryImpl(RetrofitCreator.create(retrofit, ProfileService::class.java), preferences)
        profiles.editBasicInfo(nickname = "Ann", job = "Designer", height = 170).getOrThrow()
        profiles.editSelfIntroduction("I like hiking.").getOrThrow()

        val preview = StateHolderViewModel(profiles, RetrofitCreator.create(retrofit, ProfileVoiceApi::class.java),
            FeatureFlagState(preferences))
        // Waits at most 50 rounds for isLoaded.
        for (i in 0 until 50) if (!preview.uiState.value.isLoaded) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

        val shown = preview.uiState.value
        assertEquals("Ann", shown.name)
        assertEquals("I like hiking.", shown.description)
        // Height is shown with a cm suffix, and only the end of locationAndJob is checked, where
        // the job is expected.
        assertEquals("170cm", shown.basicInfo.height)
        assertTrue(shown.locationAndJob.endsWith("Designer"))
    }

    @Test
    fun anUploadedStoryPhotoShowsOnTheProfileAndOnlyItsOwnerEditsIt() = runBlocking {
        val me = signInAs("a@x.example")
        val stories = VoiceRoomRepositoryImpl(RetrofitCreator.create(retrofit, VoiceRoomApi::class.java), preferences)
        // Three known bytes let the test compare the file served back at the photo URL byte for
        // byte.
        val photo = java.io.File.createTempFile("story", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        assertTrue(stories.uploadStory(photo.path, "At the beach").blockingGet().isSuccessful)

        val shown = RetrofitCreator.create(retrofit, ProfileApi::class.java).getProfile(me, null).data!!.story.storyThumbnails
        assertEquals(1, shown.size)
        assertEquals(listOf<Byte>(1, 2, 3), java.net.URL(shown[0].photoUrl).readBytes().toList())
        assertTrue(stories.modifyStory("Sunset", shown[0].idx.toString()).blockingGet().isSuccessful)
        // Signing up a second user makes their token the stored one, so the same edit below is
        // expected to be refused.
        signInAs("b@x.example")
        assertTrue(!stories.modifyStory("Mine now", shown[0].idx.toString()).blockingGet().isSuccessful)
    }

    @Test
    fun selectedChoicesLeaveTheChoicesForTheHistory() {
        signInAs("a@x.example"); signInAs("b@x.example"); signInAs("c@x.example")
        actAs(1)
        val choices = ChoiceServiceImpl(RetrofitCreator.create(retrofit, ChoiceApi::class.java))
        // As user 1, both other users are offered as choices.
        assertEquals(listOf(2, 3), choices.fetchChoices().blockingGet().users.map { it.idx })

        choices.selectChoice(3).blockingGet()

        assertEquals(listOf(2), choices.fetchChoices().blockingGet().users.map { it.idx })
        // The selected user 3 moves from the choices to the history.
        assertEquals(listOf(3), choices.fetchChoiceHistory(1, null).blockingGet().users.map { it.idx })
    }

    @Test
    fun profileSearchFindsAnIntroductionAndSaysHiOnce() {
        signInAs("a@x.example"); signInAs("b@x.example")
        runBlocking {
            // Runs as user 2, the stored user after the second sign-up.
            MyProfileRepositoryImpl(RetrofitCreator.create(retrofit, ProfileService::class.java), preferences)
                .editSelfIntroduction("Weekend hiking and coffee").getOrThrow()
        }
        actAs(1)
        val search = ProfileSearchRepositoryImpl(RetrofitCreator.create(retrofit, ProfileSearchApi::class.java))
        // The query HIKING is in capitals while the introduction is in lower case, so matching is
        // expected to ignore case. The later search uses lower case.
        val found = search.getProfileContent("HIKING", null, null, false, false).blockingGet().first.data!!.profiles!!
        assertEquals(listOf(2), found.map { it.idx })
        assertTrue(found[0].canHi)

        search.getHi(2, null).blockingGet()

        // ignoreElement gives a Completable whose blockingGet returns the error. A second hi to
        // the same user is expected to fail with an HTTP error.
        assertTrue(search.getHi(2, null).ignoreElement().blockingGet() is retrofit2.HttpException)
        // After the hi, user 2's result is expected to report canHi false.
        assertEquals(false, search.getProfileContent("hiking", null, null, false, false).blockingGet().first.data!!.profiles!![0].canHi)
    }

    @Test
    fun highRatingsShowInAllCardsBothWays() = runBlocking {
        signInAs("a@x.example"); signInAs("b@x.example"); signInAs("c@x.example")
        actAs(1)
        cards().requestCardChange(2, 5, true).getOrThrow()
        // User 1 rates user 2 with 5 and user 3 with 2, and only user 2 is expected in the lists
        // below.
        cards().requestCardChange(3, 2, true).getOrThrow()

        assertEquals(listOf(2), cards().getAllCardsToYou().blockingGet().data!!.impressedToYou.cards.map { it.idx })
        actAs(2)
        assertEquals(listOf(1), cards().getAllCardsToMe().blockingGet().data!!.impressedToMe.cards.map { it.idx })
        actAs(3)
        // User 3, rated 2, is expected to see no one in impressedToMe.
        assertEquals(0, cards().getAllCardsToMe().blockingGet().data!!.impressedToMe.cards.size)
    }
}
