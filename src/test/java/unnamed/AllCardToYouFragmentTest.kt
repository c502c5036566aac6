/*
 * Puts AllCardToYouFragment in a bare FragmentActivity and reads what its RecyclerView's
 * CardListAdapter shows. An AllCardViewModel is created in the activity's store through a factory
 * before the fragment is added. The first member rates the second highly, and the page must list
 * that member's card. The guide is then closed, the page disposed and idled, and the list must
 * hold no guide.
 */
package unnamed

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The all-card tab's "you like" page: a member I rated highly shows as a card; the guide closes for good. */
@RunWith(RobolectricTestRunner::class)
class AllCardToYouFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Runs 40 rounds of idling the main looper and sleeping 50 ms, about 2 s, so background
     * network results can post. Unlike a poll, it always waits the full time.
     */
    private fun idle() {
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun aMemberIRatedHighlyShowsAsACard() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferenceManager(app)
        val retrofit = stubRetrofit(server, preferences)
        val tokens = listOf("a@y.example", "b@y.example").map {
            RetrofitCreator.create(retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", it).add("password", "pw").build()).blockingGet().token!!
        }
        preferences.putString("facebook_token", tokens[0])
        val cards = CardRepositoryImpl(CardRemoteApiFactory.create(retrofit), preferences)
        runBlocking { cards.requestCardChange(2, 5, true).getOrThrow() }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Gives the activity an AppCompat theme before the fragment inflates its views.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AllCardViewModel(cards,
                CardServiceImpl(RetrofitCreator.create(retrofit, CardServiceApi::class.java)), preferences, FeatureFlagState(app)) as T
        }
        // Creates the view model in the activity's store through the factory, so that instance
        // already exists there when the fragment is added.
        ViewModelProvider(activity, factory)[AllCardViewModel::class.java]
        val page = AllCardToYouFragment()
        // commitNow adds the fragment synchronously, so its view exists before idle runs.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()

        val list = page.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as CardListAdapter
        // Only idx 2, the member rated, appears as a to-you card.
        assertEquals(listOf(2), adapter.currentList.filterIsInstance<AllCardItem.ToYouCard>().map { it.card.idx })

        // The guide's close button hides it, and it stays hidden on the next load.
        val guide = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<AllCardTipToYouViewHolder>().single()
        guide.binding.cancel.performClick()
        page.dispose()
        idle()
        assertEquals(0, adapter.currentList.filterIsInstance<AllCardItem.ToolTipToYou>().size)
    }
}
