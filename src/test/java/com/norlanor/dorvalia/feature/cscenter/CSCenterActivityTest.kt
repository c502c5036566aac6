package com.norlanor.dorvalia.feature.cscenter

import android.app.Activity
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.norlanor.manager.CommonDorvaliaCommandManager
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.CSCenterViewModel
import unnamed.Message2
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit

/** The customer-service chat, opened by its command (openChatRoom with is_support_cs_chat): the operator's guide shows. */
@RunWith(RobolectricTestRunner::class)
class CSCenterActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun theCommandOpensTheChatWithTheOperatorsGuide() {
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, preferences)
        preferences.putString("facebook_token", RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "cs@open.example").add("password", "pw").build()).blockingGet().token)

        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonDorvaliaCommandManager.executeCommand(Uri.parse("dorvalia://openChatRoom?user_idx=1&is_support_cs_chat=true"), page)
        val chat = Robolectric.buildActivity(CSCenterActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val viewModel = ViewModelProvider(chat)[CSCenterViewModel::class.java]
        for (i in 0 until 100) {
            if (viewModel.uiState.value.messages.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        assertEquals("Pick what your question is about.", (viewModel.uiState.value.messages.single() as Message2.Operator).content)
        assertEquals(listOf("Account", "Candy"), (viewModel.uiState.value.messages.single() as Message2.Operator).categories.map { it.label })
    }
}
