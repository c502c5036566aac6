package com.norlanor.presenter.choice

import android.os.Looper
import com.norlanor.presenter.choice.view.history.ChoiceHistoryViewModel
import com.norlanor.presenter.choice.view.history.ChoiceHistoryViewModel.ChoiceHistoryEvent
import com.norlanor.dorvalia.data.entity.choice.ChoiceStatusCode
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
import unnamed.CardRemoteApi
import unnamed.CardRepositoryImpl
import unnamed.ChoiceApi
import unnamed.ChoiceServiceImpl
import unnamed.ChoiceViewModel
import unnamed.ProfileApi
import unnamed.RemoteApiWrapper
import unnamed.SettingApi2
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit

/** The choice tab's and the choice history's models against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ChoiceTest {
    private lateinit var server: StubServer
    private lateinit var preferences: PreferenceManager
    private lateinit var retrofit: Retrofit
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

    private fun <T> settle(read: () -> T?): T? {
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private val choices by lazy { ChoiceServiceImpl(RetrofitCreator.create(retrofit, ChoiceApi::class.java)) }

    @Test
    fun choosingMovesAUserToTheHistoryAndPassingEmptiesTheChoices() {
        val choice = ChoiceViewModel(choices, RetrofitCreator.create(retrofit, SettingApi2::class.java),
            RemoteApiWrapper(RetrofitCreator.create(retrofit, ProfileApi::class.java)), preferences)
        choice.choiceViewState.observeForever { }
        choice.onStatusChanged(ChoiceStatusCode.CHOICE, null)
        val shown = settle { choice.choiceViewState.value }
        assertEquals(listOf(2, 3), shown!!.data.data.users.map { it.idx })

        choice.onUserSelected(shown.data.data.users[1])
        val after = settle { choice.choiceViewState.value?.takeIf { it.data.data.users.size == 1 } }!!
        assertEquals(listOf(2), after.data.data.users.map { it.idx })
        assertEquals(listOf(3), after.history.users.map { it.idx })

        choice.refresh()
        assertEquals(0, settle { choice.choiceViewState.value?.data?.data?.users?.takeIf { it.isEmpty() } }!!.size)
        assertEquals(ChoiceStatusCode.CHOICE, choice.statusStateView.value)
    }

    @Test
    fun openingAChosenProfileCostsCandyOnce() {
        choices.selectChoice(2).blockingGet()
        val history = ChoiceHistoryViewModel(choices,
            CardRepositoryImpl(RetrofitCreator.create(retrofit, CardRemoteApi::class.java), preferences))
        val item = settle { history.items.value?.firstOrNull() }!!
        assertEquals(2, item.user.idx)

        item.onClickProfile(item.user)
        assert(settle { history.events.value } is ChoiceHistoryEvent.ShowCandyNotEnoughDialog)

        server.store.grant(1, 15)
        item.onClickProfile(item.user)
        assertEquals(ChoiceHistoryEvent.OpenProfileActivity(2), settle { history.events.value as? ChoiceHistoryEvent.OpenProfileActivity })
        assertEquals(5, server.store.balance(1))
        history.loadHistory(true)
        assertEquals(true, settle { history.items.value?.firstOrNull()?.user?.isOpened?.takeIf { it } })
    }
}
