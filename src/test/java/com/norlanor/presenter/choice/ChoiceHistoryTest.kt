package com.norlanor.presenter.choice

import android.os.Looper
import com.norlanor.presenter.choice.view.history.ChoiceHistoryViewModel
import com.norlanor.presenter.choice.view.history.ChoiceHistoryViewModel.ChoiceHistoryEvent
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
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit

/** The choice history screen's model against the stub server: paying candy opens a chosen profile. */
@RunWith(RobolectricTestRunner::class)
class ChoiceHistoryTest {
    private lateinit var server: StubServer
    private lateinit var preferences: PreferenceManager
    private lateinit var retrofit: Retrofit
    private val tokens = mutableListOf<String>()

    @Before
    fun setUp() {
        server = StubServer.start(0)
        preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        retrofit = stubRetrofit(server, preferences)
        for (email in listOf("a@x.example", "b@x.example")) {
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

    @Test
    fun openingAChosenProfileCostsCandyOnce() {
        val choices = ChoiceServiceImpl(RetrofitCreator.create(retrofit, ChoiceApi::class.java))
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
