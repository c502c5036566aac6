/*
 * Exercises ChatActivity under Robolectric against a StubServer extended with ownChatUsers. The
 * fields share one preference store, Retrofit client and chat repository. The member a call acts
 * as is decided by whichever token was last written under "facebook_token", so asUser swaps it
 * before each call and the order of those swaps matters. The tests cover a reaction being marked
 * played when the chat opens, a read mark and reloaded history being applied on the main thread, a
 * rejected XMPP login, and connect retries that end once the screen leaves the front. Several
 * tests call the screen's consumers and filter from a spare thread, as a connection callback
 * would.
 */
package com.norlanor.presenter.chat

import android.content.Intent
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Looper
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import okhttp3.FormBody
import com.norlanor.dorvalia.data.entity.chat.ChatItemData
import com.norlanor.dorvalia.data.entity.chat.ChatItemMetadata
import com.norlanor.dorvalia.data.entity.chat.ChatMetadataPlay
import com.norlanor.dorvalia.data.entity.chat.ChatMetadataReaction
import com.norlanor.dorvalia.data.entity.chat.ChatMetadataSend
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import org.jivesoftware.smack.packet.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.CardRemoteApi
import unnamed.CardRepositoryImpl
import unnamed.ChatAdapter
import unnamed.ChatAuthConsumer
import unnamed.ChatItem
import unnamed.ChatItemContent
import unnamed.ChatMessageFilter
import unnamed.ChatResetSuccessConsumer
import unnamed.RetrofitServiceProvider
import unnamed.ChatRepositoryImpl
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.ownChatUsers
import unnamed.stubRetrofit

/** The chat screen: a reaction the friend left is played when the chat opens, and the server hears it was played. */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    /**
     * One stub per test instance, since JUnit builds a new instance for each test method; tearDown
     * stops it.
     */
    private val server = StubServer.start(0).ownChatUsers()
    private val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
    private val retrofit = stubRetrofit(server, preferences)
    /**
     * Shares the tests' preferences, so the token stored at the moment of a call decides which
     * member it acts as.
     */
    private val chat = ChatRepositoryImpl(RetrofitServiceProvider.createApi(retrofit), preferences)

    @After
    fun tearDown() = server.stop()

    /**
     * Each new email makes a new member; the token is returned for later use with asUser.
     */
    private fun signUp(email: String): String = RetrofitCreator.create(retrofit, UserApi2::class.java)
        .normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token

    /**
     * The token is not restored afterwards, so it stays in force for any later call made without
     * asUser.
     */
    private fun <T> asUser(token: String, call: () -> T): T {
        preferences.putString("facebook_token", token)
        return call()
    }

    @Test
    fun aReactionLeftByTheFriendIsPlayedWhenTheChatOpens() {
        val alice = signUp("alice@chat.example")
        val bob = signUp("bob@chat.example")
        // The chat login's id, parsed to an Int, serves as the member's index in the room and
        // reaction calls.
        val aliceIdx = asUser(alice) { chat.getChatAuthData().blockingGet() }.id.toInt()
        val bobIdx = asUser(bob) { chat.getChatAuthData().blockingGet() }.id.toInt()
        // As alice: open the room with bob through the card's room detail, then leave a heart for
        // bob to play.
        asUser(alice) {
            CardRepositoryImpl(RetrofitCreator.create(retrofit, CardRemoteApi::class.java), preferences)
                .getChatRoomDetail(bobIdx).blockingGet()
            chat.markReactionSent(bobIdx, "heart").blockingGet()
        }

        // The screen runs as bob, the reaction's recipient, opening his chat with alice's index.
        preferences.putString("facebook_token", bob)
        Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.createIntent(aliceIdx, RuntimeEnvironment.getApplication()))
            .setup()
        // The screen loads when the connectivity broadcast reaches its receiver; Android hands a new receiver the
        // last (sticky) one as it registers, which Robolectric does not.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // A fixed wait of about six seconds of looper idling and real sleeps, with no condition
        // checked, for the screen's network work and playback to finish.
        for (i in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // Once bob's screen marked it played, alice may send a reaction again.
        val played = asUser(alice) { chat.getChatMetadata(bobIdx).blockingGet()!! }.reaction.send.isCanSendLottie
        assertTrue(played)
    }

    @Test
    fun theFriendsReadMarkChangesTheMessageListOnTheMainThread() {
        // Friend index 7 needs no account on the stub; only the screen's list handling is under
        // test.
        val screen = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.createIntent(7, RuntimeEnvironment.getApplication()))
            .setup().get()
        val writers = mutableListOf<Thread>()
        // A list that records the thread of each set call shows where the read mark rewrites an
        // existing row.
        screen.messages = object : CopyOnWriteArrayList<ChatItem>() {
            override fun set(index: Int, element: ChatItem): ChatItem = super.set(index, element).also { writers += Thread.currentThread() }
        }
        screen.messages.add(ChatItem(1, ChatItemContent(1, "hi", 1.0, null, true)))
        screen.reactionMetadata = ChatMetadataReaction(ChatMetadataSend(true, emptyList()), ChatMetadataPlay(false, null, null))
        // A received message from friend 7 with a timestamp and no body stands for the friend's
        // read mark.
        val read = Message().apply { type = Message.Type.received; from = "7@localhost"; timestamp = 2.0 }

        // the connection's thread hands the read mark to the filter
        var failure: Throwable? = null
        // join waits for the filter to return. runCatching carries any exception out in failure,
        // so it reaches the test's assertion instead of staying on the spare thread.
        thread { failure = runCatching { ChatMessageFilter(screen).accept(read) }.exceptionOrNull() }.join()
        // Runs what the filter posted to the main looper. writers must then hold only the main
        // thread, so a direct write from the connection thread would show up as an extra entry.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, failure)
        assertEquals(listOf(Looper.getMainLooper().thread), writers)
    }

    @Test
    fun aCommentInTheReloadedHistoryShowsAsAComment() {
        val screen = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.createIntent(7, RuntimeEnvironment.getApplication()))
            .setup().get()
        // No emoji font provider on the JVM: an empty emoji set.
        EmojiCompat.init(object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { it.onLoaded(MetadataRepo.create(Typeface.DEFAULT)) }) {})
        val comment = ChatItemData(4, 7, "bob left the chat", "12:00", 1.0, "", "", "")
        // History with one item, the comment row; idling runs the posted update before position 0
        // is checked.
        ChatResetSuccessConsumer(screen).accept(ChatItemMetadata(0, "bob", false, 1.0, listOf(comment)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ChatAdapter.TYPE_COMMENT, screen.adapter.getItemViewType(0))
    }

    @Test
    fun aRejectedChatLoginLeavesTheScreenDisconnected() {
        val alice = signUp("alice@login.example")
        val data = asUser(alice) { chat.getChatAuthData().blockingGet() }
        val screen = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.createIntent(7, RuntimeEnvironment.getApplication()))
            .setup().get()
        // The screen holds a login whose password has changed since.
        screen.host = data.host
        screen.username = data.id
        // The suffix makes the password differ from the one the stub issued, so the login is
        // refused.
        screen.password = data.password + "-old"
        screen.domain = "${data.id}@${data.host}"
        screen.resource = "7@${data.host}"

        var failure: Throwable? = null
        // Run on a spare thread as the connection callback would be; the refusal must not escape,
        // and the screen must stay disconnected with no chat.
        thread { failure = runCatching { ChatAuthConsumer(screen, 0).accept(data) }.exceptionOrNull() }.join()
        assertEquals(null, failure)
        assertFalse(screen.isXmppConnected)
        assertEquals(null, screen.chat)
    }

    @Test
    fun connectRetriesEndWhenTheScreenLeavesTheFront() {
        val alice = signUp("alice@retry.example")
        val data = asUser(alice) { chat.getChatAuthData().blockingGet() }
        val controller = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.createIntent(7, RuntimeEnvironment.getApplication()))
            .setup()
        val screen = controller.get()
        // Nothing listens for XMPP at this address: the chat server is out of reach.
        screen.host = "127.0.0.2"
        screen.username = data.id
        screen.password = data.password

        // connectXmpp blocks while it retries, so it runs on its own thread.
        val connecting = thread { screen.connectXmpp() }
        // About a second of failed attempts before the screen is paused.
        Thread.sleep(1000)
        // The screen goes to the background while retrying, and the server is back meanwhile.
        controller.pause().stop()
        // With the real host restored, a further attempt could succeed, so a null connection shows
        // the retries ended because the screen stopped.
        screen.host = data.host
        // Waits up to ten seconds; isAlive false then shows connectXmpp returned.
        connecting.join(10_000)
        assertFalse(connecting.isAlive)
        assertEquals(null, screen.connection)
    }
}
