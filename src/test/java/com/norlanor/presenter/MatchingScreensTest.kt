/*
 * Tests the matching models directly against a fresh stub server for each test. setUp signs up
 * three accounts, keeps their tokens in order and makes the first the current user; later steps
 * switch users by rewriting facebook_token. All APIs come from one Retrofit bound to the server
 * and these preferences, so a token change applies to the next request. Candy is granted straight
 * on the server's store, and balances read back there show what a call cost. The generic settle
 * idles the main looper and returns the first non-null read, and takeIf turns a condition into
 * such a read.
 */
package com.norlanor.presenter

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.choice.Choice
import com.norlanor.dorvalia.data.entity.profile.Profile
import com.norlanor.presenter.interest.view.InterestMessageView
import unnamed.ChoiceHistoryAdapter
import unnamed.FindIdRepository
import unnamed.MainViewModel
import unnamed.MyProfileRepositoryImpl
import unnamed.ProfileService
import unnamed.PushTokenRegistrar
import unnamed.SettingApi
import unnamed.SettingRepositoryImpl
import unnamed.UserRepository
import unnamed.EndlessScrollListener
import unnamed.HistoryItem
import unnamed.InterestSkinData
import unnamed.SentInterestViewModel
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norlanor.dorvalia.data.entity.choice.ChoiceStatusCode
import com.norlanor.presenter.choice.view.history.ChoiceHistoryViewModel
import com.norlanor.presenter.choice.view.intro.ChoiceIntroView
import com.norlanor.presenter.choice.view.history.ChoiceHistoryViewModel.ChoiceHistoryEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubserver.StubServer
import unnamed.ApiDelegate
import unnamed.CardRemoteApi
import unnamed.CardRepositoryImpl
import unnamed.ChoiceApi
import unnamed.ChoiceServiceImpl
import unnamed.ChoiceViewModel
import unnamed.HttpPaymentRequiredException
import unnamed.InterestApi
import unnamed.PreferenceManager
import unnamed.ProfileApi
import unnamed.ProfileVoiceApi
import unnamed.ReceiveInterestMessageViewModel
import unnamed.RemoteApiWrapper
import unnamed.RetrofitCreator
import unnamed.SafeRequestWrapper
import unnamed.SettingRepository
import unnamed.UserApi2
import unnamed.WriteInterestMessageViewModel
import unnamed.stubRetrofit

/** The models of the choice tab, the choice history and the received letters against the stub server. */
@RunWith(RobolectricTestRunner::class)
class MatchingScreensTest {
    private lateinit var server: StubServer
    private lateinit var preferences: PreferenceManager
    private lateinit var retrofit: Retrofit
    /**
     * tokens[i] belongs to the user with idx i + 1; for example, store.grant(sender, …) is paired
     * with tokens[sender - 1] below.
     */
    private val tokens = mutableListOf<String>()

    @Before
    fun setUp() {
        server = StubServer.start(0)
        preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        retrofit = stubRetrofit(server, preferences)
        for (email in listOf("a@x.example", "b@x.example", "c@x.example")) {
            tokens += RetrofitCreator.create(retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token!!
        }
        preferences.putString("facebook_token", tokens[0])
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Tries for up to 50 rounds, 50 ms apart (about 2.5 seconds), and returns the first non-null
     * value. On timeout it returns null, which then fails a !! or an equality check.
     */
    private fun <T> settle(read: () -> T?): T? {
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * lazy delays building until first use, after setUp has assigned retrofit. An eager
     * initializer would read the lateinit field before setUp and throw.
     */
    private val interests by lazy { ApiDelegate(RetrofitCreator.create(retrofit, InterestApi::class.java)) }
    private val choices by lazy { ChoiceServiceImpl(RetrofitCreator.create(retrofit, ChoiceApi::class.java)) }

    @Test
    fun choosingMovesAUserToTheHistoryAndPassingTheRestWaitsOnTheChosen() {
        val choice = ChoiceViewModel(choices, RetrofitCreator.create(retrofit, SettingRepository::class.java),
            RemoteApiWrapper(RetrofitCreator.create(retrofit, ProfileApi::class.java)), preferences)
        // An empty observeForever keeps the LiveData active without a lifecycle owner.
        choice.choiceViewState.observeForever { }
        choice.onStatusChanged(ChoiceStatusCode.CHOICE, null)
        val shown = settle { choice.choiceViewState.value }
        // As user 1, the choice list holds the other two accounts, 2 and 3.
        assertEquals(listOf(2, 3), shown!!.data.data.users.map { it.idx })

        // Choosing the second user shown (idx 3) moves that user from the list into the history.
        choice.onUserSelected(shown.data.data.users[1])
        val after = settle { choice.choiceViewState.value?.takeIf { it.data.data.users.size == 1 } }!!
        assertEquals(listOf(2), after.data.data.users.map { it.idx })
        assertEquals(listOf(3), after.history.users.map { it.idx })

        // Passing the pair left (2) leaves none to choose from: the tab waits on the member chosen.
        choice.refresh()
        assertEquals(ChoiceStatusCode.WAITING, settle { choice.statusStateView.value?.takeIf { it == ChoiceStatusCode.WAITING } })
    }

    @Test
    fun theIntroCountsDownToTheFirstRoundAndATapOpensIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val choice = ChoiceViewModel(choices, RetrofitCreator.create(retrofit, SettingRepository::class.java),
            RemoteApiWrapper(RetrofitCreator.create(retrofit, ProfileApi::class.java)), preferences)
        // A factory that returns the test's own instance registers it in the activity's ViewModel
        // store. Any lookup of ChoiceViewModel through this activity then gets the model the test
        // drives.
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = choice as T
        })[ChoiceViewModel::class.java]
        val intro = ChoiceIntroView(activity, null)

        choice.onStatusChanged(ChoiceStatusCode.TIMED, null)
        val title = settle { intro.binding.title.text?.toString()?.takeIf { it.isNotEmpty() } }!!
        // Only a range of one to five seconds is checked, because the exact countdown depends on
        // timing.
        assertTrue(title, Regex("Your choices open in [1-5] seconds").matches(title))
        assertEquals(ChoiceStatusCode.TIMED, choice.statusStateView.value)

        intro.performClick()
        assertEquals(ChoiceStatusCode.CHOICE, settle { choice.statusStateView.value?.takeIf { it == ChoiceStatusCode.CHOICE } })
    }

    @Test
    fun openingAChosenProfileCostsCandyOnce() {
        // User 1 chooses user 2 straight through the service, so the history has one entry.
        choices.selectChoice(2).blockingGet()
        val history = ChoiceHistoryViewModel(choices,
            CardRepositoryImpl(RetrofitCreator.create(retrofit, CardRemoteApi::class.java), preferences))
        val item = settle { history.items.value?.firstOrNull() }!!
        assertEquals(2, item.user.idx)

        item.onClickProfile(item.user)
        // With a balance of 0, opening the profile yields the not-enough-candy event.
        assert(settle { history.events.value } is ChoiceHistoryEvent.ShowCandyNotEnoughDialog)

        // Granting 15 then opening once costs 10, leaving the 5 checked below.
        server.store.grant(1, 15)
        item.onClickProfile(item.user)
        assertEquals(ChoiceHistoryEvent.OpenProfileActivity(2), settle { history.events.value as? ChoiceHistoryEvent.OpenProfileActivity })
        assertEquals(5, server.store.balance(1))
        history.loadHistory(true)
        // After reloading from the server, the first item must show the profile as opened.
        assertEquals(true, settle { history.items.value?.firstOrNull()?.user?.isOpened?.takeIf { it } })
    }

    @Test
    fun acceptingAndTurningDownTakeTheLettersOffTheList() = runBlocking {
        // Users 1 and 2 each get 10 candy and each send a letter to user 3. Each letter costs 10,
        // as the write test shows by going from 10 to 0.
        for (sender in 1..2) {
            server.store.grant(sender, 10)
            preferences.putString("facebook_token", tokens[sender - 1])
            interests.requestWithParams(3, "basic", "Hello", 0).getOrThrow()
        }
        preferences.putString("facebook_token", tokens[2])
        val letters = ReceiveInterestMessageViewModel(SavedStateHandle(mapOf("EXTRA_USER_IDX" to -1)), interests,
            SafeRequestWrapper(RetrofitCreator.create(retrofit, ProfileVoiceApi::class.java)),
            RemoteApiWrapper(RetrofitCreator.create(retrofit, ProfileApi::class.java)))
        settle { letters.profilesFlow.value.takeIf { it.size == 2 } }
        assertEquals(listOf(1, 2), letters.profilesFlow.value.map { it.userIdx })

        // Accepting takes the first letter (user 1) off the list and is expected to leave the page
        // index at 1.
        letters.accept()
        settle { letters.profilesFlow.value.takeIf { it.size == 1 } }
        assertEquals(listOf(2), letters.profilesFlow.value.map { it.userIdx })
        assertEquals(1, letters.pageIndexFlow.value)

        letters.deny()
        settle { letters.profilesFlow.value.takeIf { it.isEmpty() } }
        assertEquals(0, letters.profilesFlow.value.size)
        // The server-side check confirms that no interest cards are left for user 3.
        assertEquals(0, interests.getInterestCards().cards.size)

        val events = mutableListOf<Any>()
        // The collector is started and the looper idled before onBackClick, so it is already
        // collecting when Close is emitted.
        letters.viewModelScope.launch { letters.eventsFlow.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()
        letters.onBackClick()
        assertEquals(ReceiveInterestMessageViewModel.Close, settle { events.firstOrNull() })
    }

    @Test
    fun aLetterIsSentOnlyWhenTheCandyPaysForIt() {
        val write = WriteInterestMessageViewModel(SavedStateHandle(mapOf("EXTRA_USER_IDX" to 2)), interests)
        val events = mutableListOf<WriteInterestMessageViewModel.Event>()
        write.viewModelScope.launch { write.writeEventFlow.collect { events += it } }
        assertEquals("Write to ", settle { write.placeHolderState.value.message.takeIf { it.isNotEmpty() } })

        // With no candy, the first send must fail with HttpPaymentRequiredException.
        write.send("basic", "Hello")
        assert((settle { events.firstOrNull() } as WriteInterestMessageViewModel.Event.SendFailed).error is HttpPaymentRequiredException)
        // After a grant of 10, the second send goes through and spends all 10.
        server.store.grant(1, 10)
        write.send("basic", "Hello")
        assertEquals(WriteInterestMessageViewModel.Event.Sent, settle { events.getOrNull(1) })
        assertEquals(0, server.store.balance(1))
    }

    @Test
    fun theSentLetterShowsItsTextDaysLeftAndSkin() = runBlocking {
        server.store.grant(1, 10)
        interests.requestWithParams(2, "basic", "Hello", 0).getOrThrow()
        val sent = SentInterestViewModel(SavedStateHandle(mapOf("EXTRA_USER_IDX" to 2)), interests)
        val profiles = mutableListOf<Profile>()
        val skins = mutableListOf<InterestSkinData>()
        sent.viewModelScope.launch { sent.messageStateFlow.collect { profiles += it } }
        sent.viewModelScope.launch { sent.cardStateFlow.collect { skins += it } }
        val profile = settle { profiles.firstOrNull() }!!

        val view = InterestMessageView(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(), null)
        view.setData(profile)
        // The view renders the letter's text between two newlines.
        assertEquals("\nHello\n", view.findViewById<TextView>(R.id.layout_interest_message_text)!!.text.toString())
        // A letter sent just now is expected to show seven days left.
        assertEquals("7 days left", view.findViewById<TextView>(R.id.layout_interest_message_remain_day)!!.text.toString())
        assertEquals(R.drawable.bg_interest_skin_basic, skins.single().background)
    }

    @Test
    fun theHistoryGridAsksForTheNextPageOnceWhenItsEndShows() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val dimmed = mutableListOf<Int>()
        // Each page holds 30 items with idx from to from + 29; the last lambda records the idx of
        // each item whose dim view is tapped.
        fun page(from: Int) = (from until from + 30).map { HistoryItem(true, Choice.User(idx = it), false, {}, { u -> dimmed += u.idx }) }
        var asked = 0
        val adapter = ChoiceHistoryAdapter()
        val list = RecyclerView(activity).apply {
            layoutManager = GridLayoutManager(activity, 3)
            this.adapter = adapter
            addOnScrollListener(object : EndlessScrollListener(1) {
                override fun onLoadMore() { asked++ }
            })
        }
        // A fixed height of 800 px lays out only part of the 30 items, so no load is asked for
        // until the list is scrolled.
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800))
        adapter.items = page(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, asked)

        list.scrollToPosition(29); shadowOf(Looper.getMainLooper()).idle()
        // The extra scrollBy after the jump to the end gives the listener a scroll with movement,
        // which brings the first request for more.
        list.scrollBy(0, 10); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, asked)

        // With 60 items, scrolling to the new end asks exactly once more, for a total of 2.
        adapter.items = page(0) + page(30)
        list.scrollToPosition(59); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, asked)

        // Tapping the dim view on position 59 must pass that item's user, idx 59, to its callback.
        list.findViewHolderForAdapterPosition(59)!!.itemView.findViewById<android.view.View>(R.id.view_dim)!!.performClick()
        assertEquals(listOf(59), dimmed)
    }

    @Test
    fun releasingAPausedAccountLiftsTheTabsBlockAndReloadsThem() {
        val settings = SettingRepositoryImpl(RetrofitCreator.create(retrofit, SettingApi::class.java))
        // The account is paused on the server before the model is built, so the model starts out
        // blocked.
        settings.pause().blockingGet()
        val users = UserRepository(RetrofitCreator.create(retrofit, UserApi2::class.java), preferences)
        // A proxy that throws on any call makes sure MainViewModel never touches FindIdRepository
        // in this flow.
        val notCalled = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FindIdRepository::class.java)) { _, _, _ ->
            error("not called")
        } as FindIdRepository
        val main = MainViewModel(RuntimeEnvironment.getApplication(), settings, notCalled, users, settings, preferences,
            PushTokenRegistrar(users, preferences),
            MyProfileRepositoryImpl(RetrofitCreator.create(retrofit, ProfileService::class.java), preferences), preferences)
        val blocked = mutableListOf<Boolean>()
        main.isAccountBlocked.observeForever { blocked += it }
        var reloads = 0
        main.reloadEvent.observeForever { reloads++ }
        // The first non-empty wait on blocked must see true, because of the pause.
        assertEquals(true, settle { blocked.lastOrNull()?.takeIf { it } })

        // Releasing the paused account must flip blocked to false and fire exactly one reload
        // event.
        main.addUserForInactiveReTry()
        assertEquals(false, settle { blocked.lastOrNull()?.takeIf { !it } })
        assertEquals(1, reloads)
    }
}
