/*
 * Runs two chat-tab flows under Robolectric against a StubServer that also accepts XMPP logins.
 * Which member a repository call acts as is set by writing that member's token under
 * "facebook_token" first, so the test switches members by rewriting it. The first test grows a
 * room out of a letter bob sent and alice accepted, then expects a click on the tab's first row to
 * start the chat with bob's friendIdx. The second test opens a room from the tab and trades real
 * XMPP messages with a Smack connection held by bob. idleUntil advances the main looper's clock
 * and also sleeps in real time, so both scheduled tasks and background threads move on.
 */
package com.norlanor.presenter.chat

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.presenter.chat_list.ChatListFragment
import com.norlanor.presenter.main.MainActivity
import android.net.Uri
import com.norlanor.manager.CommonDorvaliaCommandManager
import com.norlanor.presenter.interest.receive.ReceiveInterestMessageActivity
import kotlinx.coroutines.runBlocking
import unnamed.InterestApi
import java.time.Duration
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.PacketListener
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.filter.PacketTypeFilter
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Presence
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
import unnamed.ChatAdapter
import unnamed.CardRepositoryImpl
import unnamed.RetrofitServiceProvider
import unnamed.ChatRepositoryImpl
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.ownChatUsers
import unnamed.stubRetrofit

/** One-to-one chat from the main screen's chat tab: the room opens, and a message goes out and comes in over XMPP. */
@RunWith(RobolectricTestRunner::class)
class ChatFromTabTest {
    private val server = StubServer.start(0).ownChatUsers()
    private val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
    private val retrofit = stubRetrofit(server, preferences)
    private val chat = ChatRepositoryImpl(RetrofitServiceProvider.createApi(retrofit), preferences)

    @After
    fun tearDown() = server.stop()

    private fun signUp(email: String): String = RetrofitCreator.create(retrofit, UserApi2::class.java)
        .normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token

    /**
     * Up to 150 rounds of 100 ms of looper time plus a 50 ms real sleep, about 7.5 s of wall time
     * at most. On timeout it returns silently, and the next step fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 150) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    @Test
    fun anAcceptedLetterOpensTheTwoMembersRoomInTheChatTab() {
        // bob wrote alice a letter; alice is the member on the phone.
        val alice = signUp("alice@letter-xmpp.example")
        val bob = signUp("bob@letter-xmpp.example")
        preferences.putString("facebook_token", alice)
        val aliceIdx = chat.getChatAuthData().blockingGet().id.toInt()
        preferences.putString("facebook_token", bob)
        val bobIdx = chat.getChatAuthData().blockingGet().id.toInt()
        // The stub's store grants bob 10 before his letter is sent.
        server.store.grant(bobIdx, 10)
        // Sent while bob's token is stored; the arguments are alice's index, "basic", the text and
        // 0.
        runBlocking { RetrofitCreator.create(retrofit, InterestApi::class.java).sendInterest(aliceIdx, "basic", "hello", 0) }
        // From here on, calls act as alice.
        preferences.putString("facebook_token", alice)

        // alice opens the letter (as its push does) over the main screen and accepts it.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // The link names bob's card; main handles it by starting a MainActivity, which is rebuilt
        // from that intent as landing.
        CommonDorvaliaCommandManager.executeOrOpenUrl(Uri.parse("dorvalia://all_card?user_idx=$bobIdx"), main)
        // main is paused and stopped, as it would be behind the new screen, and is brought back
        // later with restart and resume.
        controller.pause().stop()
        val landing = Robolectric.buildActivity(MainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        var opened: Intent? = null
        // landing starts the letters screen later, so the started intent is polled and kept in
        // opened.
        idleUntil { shadowOf(landing).nextStartedActivity.also { opened = it } != null }
        val letters = Robolectric.buildActivity(ReceiveInterestMessageActivity::class.java, opened).setup().get()
        // The heart is clicked only once a profile is loaded.
        idleUntil { letters.viewModel.profilesFlow.value.isNotEmpty() }
        letters.binding.buttonHeart.performClick()
        // Waits until the stub has seen the accept request, then gives the app another half second
        // of looper time for its follow-up work.
        idleUntil { server.requests().any { it.path == "/interest/accept" } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // Back on the main screen, the chat tab lists bob's room.
        controller.restart().resume()
        main.findViewById<View>(R.id.chat_list_layout)!!.performClick()
        // single fails unless the click shows exactly one ChatListFragment.
        val tab = main.supportFragmentManager.fragments.single { it is ChatListFragment } as ChatListFragment
        idleUntil { (tab.binding?.chatRoomList?.childCount ?: 0) > 0 }
        tab.binding!!.chatRoomList.getChildAt(0).performClick()
        // friendIdx defaults to 0 when the extra is missing, so only bob's index passes.
        assertEquals(bobIdx, shadowOf(main).nextStartedActivity.getIntExtra("friendIdx", 0))
    }

    @Test
    fun aRoomOpenedFromTheChatTabSendsAndReceives() {
        // bob opened a room with alice (as a card's chat-open does); alice is the member on the phone.
        val alice = signUp("alice@tab-xmpp.example")
        val bob = signUp("bob@tab-xmpp.example")
        preferences.putString("facebook_token", alice)
        val aliceIdx = chat.getChatAuthData().blockingGet().id.toInt()
        preferences.putString("facebook_token", bob)
        val bobData = chat.getChatAuthData().blockingGet()
        // bob's room-detail call for alice opens their room.
        CardRepositoryImpl(RetrofitCreator.create(retrofit, CardRemoteApi::class.java), preferences).getChatRoomDetail(aliceIdx).blockingGet()
        // bob's side uses Smack directly, on port 5222 of the host his chat login names.
        val bobXmpp = XMPPConnection(ConnectionConfiguration(bobData.host, 5222))
        bobXmpp.connect()
        bobXmpp.login(bobData.id, bobData.password)
        // Announces bob as available, so messages to his address reach this connection.
        bobXmpp.sendPacket(Presence(Presence.Type.available))
        // Capacity 4; offer drops any messages beyond that instead of blocking the listener.
        val received = ArrayBlockingQueue<Message>(4)
        // Takes every Message packet, whatever its message type.
        bobXmpp.addPacketListener(PacketListener { received.offer(it as Message) }, PacketTypeFilter(Message::class.java))
        preferences.putString("facebook_token", alice)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.chat_list_layout)!!.performClick()
        val tab = main.supportFragmentManager.fragments.single { it is ChatListFragment } as ChatListFragment
        idleUntil { (tab.binding?.chatRoomList?.childCount ?: 0) > 0 }
        tab.binding!!.chatRoomList.getChildAt(0).performClick()
        val room = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Android hands a new receiver the last (sticky) connectivity broadcast; Robolectric does not.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Waits for all three: connected, a chat made, and the initial load finished.
        idleUntil { room.isXmppConnected && room.chat != null && !room.initialLoad }

        room.findViewById<EditText>(R.id.chat_control_view_edit_text)!!.setText("hi bob")
        room.findViewById<View>(R.id.chat_control_view_send_btn)!!.performClick()
        // poll returns null after 10 s, and the !! then fails the test.
        val sent = received.poll(10, TimeUnit.SECONDS)!!
        assertEquals("hi bob", sent.body)
        // from carries a resource after '/'; only the bare address, alice's index at the chat
        // host, is compared.
        assertEquals("$aliceIdx@${bobData.host}", sent.from.substringBefore('/'))

        bobXmpp.chatManager.createChat("$aliceIdx@${bobData.host}", null).sendMessage("hi alice")
        val list = room.findViewById<RecyclerView>(R.id.chat_list)!!
        // Re-reads the adapter's current list on each call and drops rows without a chat message.
        val shown = { (list.adapter as unnamed.ChatAdapter).currentList.mapNotNull { it.chatMessage?.content } }
        idleUntil { "hi alice" in shown() }
        // The reply is listed before the sent message, so the list runs newest first.
        assertEquals(listOf("hi alice", "hi bob"), shown().filter { it.startsWith("hi ") }.take(2))
        // The sent message is shown as mine, the reply as the friend's.
        val adapter = list.adapter as unnamed.ChatAdapter
        val rows = adapter.currentList.withIndex().filter { it.value.chatMessage?.content?.startsWith("hi ") == true }
        assertEquals(listOf(ChatAdapter.TYPE_MESSAGE, ChatAdapter.TYPE_MINE), rows.map { adapter.getItemViewType(it.index) })
        // Closing both sides ends the test's XMPP sessions before the stub is stopped.
        bobXmpp.disconnect()
        room.disconnectXmpp()
    }
}
