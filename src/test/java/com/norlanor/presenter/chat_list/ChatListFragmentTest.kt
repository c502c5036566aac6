/*
 * Checks the chat tab fragment against a stub server. With the second account signed in and no
 * room yet, the fragment's empty view must show. After that account fetches a room detail with the
 * first account and the fragment loads again, its first row must start ChatActivity for the first
 * account. The stored "facebook_token" is switched between the two sign-ups so that each call acts
 * as the intended account.
 */
package com.norlanor.presenter.chat_list

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.norlanor.presenter.chat.ChatActivity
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
import unnamed.CardRemoteApi
import unnamed.CardRepositoryImpl
import unnamed.RetrofitServiceProvider
import unnamed.ChatRepositoryImpl
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.ownChatUsers
import unnamed.stubRetrofit

/** The main screen's chat tab: with no room the empty view shows; once a room is opened, it is listed and opens its chat. */
@RunWith(RobolectricTestRunner::class)
class ChatListFragmentTest {
    private val server = StubServer.start(0).ownChatUsers()
    private val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
    private val retrofit = stubRetrofit(server, preferences)

    @After
    fun tearDown() = server.stop()

    private fun signUp(email: String): String = RetrofitCreator.create(retrofit, UserApi2::class.java)
        .normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token

    /**
     * Runs the main looper's queued tasks and sleeps 50 ms per round until done answers true. It
     * gives up quietly after 100 rounds (about 5 s), so the callers' own checks afterwards report
     * a timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
    }

    @Test
    fun theTabListsTheRoomsAndARoomOpensItsChat() {
        preferences.putString("facebook_token", signUp("bob@tab.example"))
        val bobIdx = ChatRepositoryImpl(RetrofitServiceProvider.createApi(retrofit), preferences).getChatAuthData().blockingGet().id.toInt()
        // The fragment is attached only after Alice's token is stored, so its first load is made
        // as her, before she has any room.
        preferences.putString("facebook_token", signUp("alice@tab.example"))

        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = ChatListFragment()
        // commitNow attaches the fragment synchronously, so its binding can be read right after.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idleUntil { tab.binding!!.emptyView.visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, tab.binding!!.emptyView.visibility)

        // The room is created after the fragment's first load, so loadChatList is called to fetch
        // the list again; the click below relies on a row having appeared.
        CardRepositoryImpl(RetrofitCreator.create(retrofit, CardRemoteApi::class.java), preferences).getChatRoomDetail(bobIdx).blockingGet()
        tab.loadChatList()
        val rooms = tab.binding!!.chatRoomList
        idleUntil { rooms.childCount > 0 }
        rooms.getChildAt(0).performClick()
        // The fragment starts the chat through its host, so the intent is read from the host
        // activity's shadow.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, opened.component!!.className)
        assertEquals(bobIdx, opened.getIntExtra("friendIdx", 0))
    }
}
