/*
 * Exercises AllCardViewModel against a stub server that setUp seeds with two members. Their tokens
 * sit in tokens in sign-up order, and the idx asserts treat them as members 1 and 2. A test picks
 * the acting member by writing its token under facebook_token before a rating or a load. Ratings
 * go through CardRepositoryImpl.requestCardChange. The view model then loads its to-me and to-you
 * lists in the background, and await polls their LiveData until a value appears. Paging tests wait
 * for a list instance other than the first page to tell the next page apart.
 */
package unnamed

import android.os.Looper
import android.os.Parcel
import com.DorvaLia.api.models.allcards.card.InterestedCard
import com.google.gson.Gson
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
import stubserver.StubServer

/** The all-card tab: a member who rated me highly shows in my liked-me list. */
@RunWith(RobolectricTestRunner::class)
class AllCardTest {
    private lateinit var server: StubServer
    private lateinit var preferences: PreferenceManager
    private lateinit var cards: CardApi
    /**
     * Filled in setUp in sign-up order; a later test appends more, so indexes 0 and 1 stay the
     * first two members.
     */
    private val tokens = ArrayList<String>()

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        preferences = PreferenceManager(app)
        val retrofit = stubRetrofit(server, preferences)
        val users = RetrofitCreator.create(retrofit, UserApi2::class.java)
        for (id in listOf("b@a.example", "a@a.example")) {
            tokens += users.normalSignUp(FormBody.Builder().add("id", id).add("password", "pw").build()).blockingGet().token
        }
        cards = CardRepositoryImpl(CardRemoteApiFactory.create(retrofit), preferences)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Tries read up to 100 times, idling the main looper and sleeping 50 ms between tries, about 5
     * s at most. The final read()!! fails the test if the value never arrived.
     */
    private fun <T> await(read: () -> T?): T {
        for (i in 0 until 100) if (read() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        return read()!!
    }

    @Test
    fun aHighRatingPutsTheRaterInMyLikedMeList() {
        preferences.putString("facebook_token", tokens[0])
        // Member 1 rates member 2 with 5 and true; getOrThrow turns a failed Result into a test
        // failure.
        runBlocking { cards.requestCardChange(2, 5, true).getOrThrow() }

        preferences.putString("facebook_token", tokens[1])
        val app = RuntimeEnvironment.getApplication()
        val viewModel = AllCardViewModel(cards, CardServiceImpl(RetrofitCreator.create(stubRetrofit(server, preferences), CardServiceApi::class.java)),
            PreferenceStore(app), FeatureFlagState(app))
        viewModel.loadInitialData()
        val toMe = await { viewModel.toMeCardsLive.value }
        // Member 2's liked-me list holds only member 1's card.
        assertEquals(listOf(1), toMe.filterIsInstance<AllCardItem.ToMeCard>().map { it.card.idx })
    }

    @Test
    fun aClosedToYouGuideStaysClosed() {
        preferences.putString("facebook_token", tokens[1])
        val app = RuntimeEnvironment.getApplication()
        val viewModel = AllCardViewModel(cards, CardServiceImpl(RetrofitCreator.create(stubRetrofit(server, preferences), CardServiceApi::class.java)),
            PreferenceStore(app), FeatureFlagState(app))
        viewModel.loadInitialData()
        val toYou = await { viewModel.toYouCardsLive.value }
        // A member's to-you list starts with one guide item.
        assertEquals(1, toYou.filterIsInstance<AllCardItem.ToolTipToYou>().size)

        // Closing drops the guide from the current value at once, so no await is needed. The
        // reload that follows must also come back without it.
        viewModel.closeToYouTip()
        val closed = viewModel.toYouCardsLive.value!!
        assertEquals(0, closed.filterIsInstance<AllCardItem.ToolTipToYou>().size)
        viewModel.refreshToYou()
        // takeIf waits for a list other than the closed one, so the refreshed result is the one
        // checked.
        val reloaded = await { viewModel.toYouCardsLive.value?.takeIf { it !== closed } }
        assertEquals(0, reloaded.filterIsInstance<AllCardItem.ToolTipToYou>().size)
    }

    @Test
    fun aSecondPageOfLikedMeCardsJoinsTheList() {
        val users = RetrofitCreator.create(stubRetrofit(server, preferences), UserApi2::class.java)
        // Twelve more members bring the total to 14. Every token except member 2's then rates
        // member 2, giving 13 likes.
        for (i in 0 until 12) {
            tokens += users.normalSignUp(FormBody.Builder().add("id", "r$i@a.example").add("password", "pw").build()).blockingGet().token
        }
        for (token in tokens.minus(tokens[1])) {
            preferences.putString("facebook_token", token)
            runBlocking { cards.requestCardChange(2, 5, true).getOrThrow() }
        }
        preferences.putString("facebook_token", tokens[1])
        val app = RuntimeEnvironment.getApplication()
        val viewModel = AllCardViewModel(cards, CardServiceImpl(RetrofitCreator.create(stubRetrofit(server, preferences), CardServiceApi::class.java)),
            PreferenceStore(app), FeatureFlagState(app))
        viewModel.loadInitialData()
        val first = await { viewModel.toMeCardsLive.value }
        // The first page holds 12 of the 13 cards, and loadMoreToMe adds the remaining one.
        assertEquals(12, first.filterIsInstance<AllCardItem.ToMeCard>().size)
        viewModel.loadMoreToMe()
        val more = await { viewModel.toMeCardsLive.value?.takeIf { it !== first } }
        assertEquals(13, more.filterIsInstance<AllCardItem.ToMeCard>().size)
    }

    @Test
    fun aSecondPageOfMyLikedCardsJoinsTheToYouList() {
        val users = RetrofitCreator.create(stubRetrofit(server, preferences), UserApi2::class.java)
        // These twelve sign-ups take idx 3 to 14.
        for (i in 0 until 12) {
            users.normalSignUp(FormBody.Builder().add("id", "y$i@a.example").add("password", "pw").build()).blockingGet()
        }
        // Member 2 rates the 13 others highly: a first page of 12 and one more.
        preferences.putString("facebook_token", tokens[1])
        // listOf(1) + (3..14) skips 2, member 2's own idx.
        for (idx in listOf(1) + (3..14)) runBlocking { cards.requestCardChange(idx, 5, true).getOrThrow() }
        val app = RuntimeEnvironment.getApplication()
        val viewModel = AllCardViewModel(cards, CardServiceImpl(RetrofitCreator.create(stubRetrofit(server, preferences), CardServiceApi::class.java)),
            PreferenceStore(app), FeatureFlagState(app))
        viewModel.loadInitialData()
        val first = await { viewModel.toYouCardsLive.value }
        assertEquals(12, first.filterIsInstance<AllCardItem.ToYouCard>().size)
        viewModel.loadMoreToYou()
        val more = await { viewModel.toYouCardsLive.value?.takeIf { it !== first } }
        assertEquals(13, more.filterIsInstance<AllCardItem.ToYouCard>().size)
    }

    @Test
    fun anInterestedCardReadsBackFromAParcel() {
        // Gson fills the card from the JSON keys, including new for the isNew flag.
        val card = Gson().fromJson("""{"idx":3,"nickname":"C","remain_day":2,"new":true}""", InterestedCard::class.java)
        val parcel = Parcel.obtain()
        parcel.writeParcelable(card, 0)
        // Rewinds to the start so the read begins at the written card rather than after it.
        parcel.setDataPosition(0)
        val back: InterestedCard = parcel.readParcelable(InterestedCard::class.java.classLoader)!!
        assertEquals(3, back.idx)
        // The idx and the new flag must both survive the parcel round trip.
        assertTrue(back.isNew)
    }
}
