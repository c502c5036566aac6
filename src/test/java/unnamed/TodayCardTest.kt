/*
 * Runs TodayCardMainViewModel and its repositories against the stub server, over Retrofit built
 * the way the app builds it, and also round-trips a live banner through a Parcel. setUp signs up
 * three members. Each token overwrites the stored one, so the last member signed up is the
 * signed-in user, and the other two are expected as idx 1 and 2. Loading is asynchronous, so the
 * tests poll uiState, idling the main looper between short sleeps, until a model or an error
 * appears.
 */
package unnamed

import android.os.Looper
import android.os.Parcel
import com.DorvaLia.api.models.todaycard.banner.LiveSection as OldLiveSection
import com.norlanor.dorvalia.data.entity.card.banner.LiveSection
import com.norlanor.dorvalia.data.entity.card.card.BannerCards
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

/** The home tab's today's cards: the view model loads the other members from the server. */
@RunWith(RobolectricTestRunner::class)
class TodayCardTest {
    private lateinit var server: StubServer
    private lateinit var retrofit: Retrofit
    private lateinit var cards: CardRemoteApi

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        retrofit = stubRetrofit(server, preferences)
        val users = RetrofitCreator.create(retrofit, UserApi2::class.java)
        // In this order b and c come first and a comes last. Each token overwrites facebook_token,
        // so every request that follows runs as the third member.
        for (id in listOf("b@a.example", "c@a.example", "a@a.example")) {
            val token = users.normalSignUp(FormBody.Builder().add("id", id).add("password", "pw").build()).blockingGet().token
            preferences.putString("facebook_token", token)
        }
        cards = RetrofitCreator.create(retrofit, CardRemoteApi::class.java)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Builds a fresh view model with its own repositories over the shared Retrofit on each call. A
     * later load therefore reflects the server's state, not anything an earlier model held.
     */
    private fun newViewModel() = TodayCardMainViewModel(CardRepositoryImpl(cards, PreferenceManager(RuntimeEnvironment.getApplication())),
            SettingRepositoryImpl(RetrofitCreator.create(retrofit, SettingApi::class.java)),
            RetrofitCreator.create(retrofit, ApiInterface::class.java), RetrofitCreator.create(retrofit, RemoteApi::class.java))

    private fun load(viewModel: TodayCardMainViewModel = newViewModel()): List<Int> {
        viewModel.loadTodayCards()
        // Waits at most 100 rounds, about five seconds, and stops waiting once a model arrives. If
        // none arrives, the !! below fails the test.
        for (i in 0 until 100) if (viewModel.uiState.value.model == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        return viewModel.uiState.value.model!!.largeTodayCards!!.cards.map { it.idx }
    }

    @Test
    fun todaysCardsAreTheOtherMembersNotRatedYet() {
        assertEquals(listOf(1, 2), load())

        // Rates member 1 with 4 directly on the server. A fresh load then returns only member 2.
        runBlocking { cards.requestCardChange(1, 4, false) }
        assertEquals(listOf(2), load())
    }

    @Test
    fun aServerThatCannotBeReachedGivesTheErrorTheScreenShows() {
        val viewModel = newViewModel()
        // The server is stopped before the load, so the request cannot connect. The error the
        // screen shows is expected to be an IOException.
        server.stop()
        viewModel.loadTodayCards()
        for (i in 0 until 100) if (viewModel.uiState.value.error == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertTrue(viewModel.uiState.value.error is java.io.IOException)
    }

    @Test
    fun aCardRatedThroughTheViewModelLeavesTheList() {
        val viewModel = newViewModel()
        assertEquals(listOf(1, 2), load(viewModel))

        // isRatingBlocked stays set while the rating request runs, and the loop waits for it to
        // clear. After that, member 2 must be gone from this model and from a new load too.
        viewModel.ratingUser(2, 4.5f)
        for (i in 0 until 100) if (viewModel.isRatingBlocked) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(listOf(1), viewModel.uiState.value.model!!.largeTodayCards!!.cards.map { it.idx })
        assertEquals(listOf(1), load())
    }

    @Test
    fun aCardLikedWithAMessageLeavesTheListAndTheLetterReachesTheMember() {
        // This model gets an ApiDelegate over InterestApi where the other tests pass ApiInterface.
        // The test relies on the like's letter reaching the server through it.
        val viewModel = TodayCardMainViewModel(CardRepositoryImpl(cards, PreferenceManager(RuntimeEnvironment.getApplication())),
                SettingRepositoryImpl(RetrofitCreator.create(retrofit, SettingApi::class.java)),
                ApiDelegate(RetrofitCreator.create(retrofit, InterestApi::class.java)), RetrofitCreator.create(retrofit, RemoteApi::class.java))
        assertEquals(listOf(1, 2), load(viewModel))
        server.store.grant(3, 10) // a letter costs 10 candy

        viewModel.likeProfileWithMessage(2, "hello")
        // Waits until fewer than two cards are left, meaning the liked member 2 has been taken
        // off.
        for (i in 0 until 100) if (viewModel.uiState.value.model!!.largeTodayCards!!.cards.size > 1) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(listOf(1), viewModel.uiState.value.model!!.largeTodayCards!!.cards.map { it.idx })
        // The server holds the letter: a second one to the same member is refused.
        val again = runBlocking { runCatching { RetrofitCreator.create(retrofit, InterestApi::class.java).sendInterest(2, "basic", "again", 0) } }
        // runCatching turns the refused second send into a failed Result instead of a thrown
        // exception.
        assertEquals(true, again.isFailure)
    }

    @Test
    fun aLiveBannerKeepsItsSectionsThroughAParcel() {
        val banner = BannerCards(type = BannerCards.LIVE, sections = listOf(LiveSection(7, "L", "l.png")))
        val parcel = Parcel.obtain()
        // The banner is written and read back, so equality here needs both the type and the
        // sections to survive the parcel.
        parcel.writeParcelable(banner, 0)
        parcel.setDataPosition(0)
        assertEquals(banner, parcel.readParcelable<BannerCards>(BannerCards::class.java.classLoader))
        val section = OldLiveSection(7, "L", "l.png")
        // The parcel is rewound and reused for the older LiveSection class. Writing from position
        // 0 puts the section over the banner's bytes.
        parcel.setDataPosition(0)
        parcel.writeParcelable(section, 0)
        parcel.setDataPosition(0)
        assertEquals(section, parcel.readParcelable<OldLiveSection>(OldLiveSection::class.java.classLoader))
    }
}
