/*
 * Checks the chat list screen end to end against a stub server. Two accounts sign up through the
 * same Retrofit, and the token stored under "facebook_token" is switched before each call that
 * must act as one of them. The second account then fetches a room detail with the first, which
 * puts one room in its list. A bare activity hosts the main toolbar, and the toolbar's chat tap is
 * replayed into ChatListActivity. That list's first row must start ChatActivity carrying the first
 * account's index.
 */
package com.norlanor.presenter.chat_list

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.presenter.chat.ChatActivity
import com.norlanor.presenter.main.component.ui.MainToolbarView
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

/** The chat list, opened from the main toolbar's chat area: the member's rooms show, and a room opens its chat. */
@RunWith(RobolectricTestRunner::class)
class ChatListActivityTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server, preferences
     * and Retrofit, and tearDown stops the server afterwards.
     */
    private val server = StubServer.start(0).ownChatUsers()
    private val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
    private val retrofit = stubRetrofit(server, preferences)

    @After
    fun tearDown() = server.stop()

    /**
     * Posts the e-mail and the fixed password "pw" as a form, blocks until the answer comes back
     * and returns the new account's token.
     */
    private fun signUp(email: String): String = RetrofitCreator.create(retrofit, UserApi2::class.java)
        .normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token

    @Test
    fun theToolbarOpensTheRoomsAndARoomOpensItsChat() {
        val bob = signUp("bob@list.example")
        val chat = ChatRepositoryImpl(RetrofitServiceProvider.createApi(retrofit), preferences)
        // Bob's token must be stored before getChatAuthData so that the index read back is his. It
        // is made an Int because the opened chat's extra is read with getIntExtra.
        preferences.putString("facebook_token", bob)
        val bobIdx = chat.getChatAuthData().blockingGet().id.toInt()
        // From here on, calls act as Alice. Fetching the room detail for Bob's index leaves her
        // with one room, which the count check below expects.
        preferences.putString("facebook_token", signUp("alice@list.example"))
        CardRepositoryImpl(RetrofitCreator.create(retrofit, CardRemoteApi::class.java), preferences)
            .getChatRoomDetail(bobIdx).blockingGet()

        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The host is a plain FragmentActivity, so the toolbar view is built by hand and only its
        // chat area's click is exercised.
        MainToolbarView(main, null).findViewById<android.view.View>(R.id.chat)!!.performClick()
        // The intent the toolbar tap recorded is consumed and replayed, so the list starts with
        // exactly what the toolbar sent.
        val list = Robolectric.buildActivity(ChatListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val rooms = list.findViewById<RecyclerView>(R.id.activity_chat_list_recyclerview)!!
        // Rows arrive only after a network answer. Each of at most 100 rounds runs the main
        // looper's queued tasks, then sleeps 50 ms for the background call, about 5 s in all, and
        // stops at the first row.
        for (i in 0 until 100) {
            if (rooms.childCount > 0) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        assertEquals(1, rooms.adapter!!.itemCount)
        rooms.getChildAt(0).performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, opened.component!!.className)
        // A missing extra reads as the default 0, so the check depends on the extra carrying Bob's
        // index.
        assertEquals(bobIdx, opened.getIntExtra("friendIdx", 0))
    }
}
