/*
 * Tests the stub's chat service through the app's repositories and a plain Smack client. The tests
 * cover message delivery and its record in history and room lists, the rule of one pending
 * reaction at a time, and leaving a room. Building a User signs a member up and fetches their XMPP
 * login. act stores that member's token before running a call, so each repository call acts as the
 * User that wraps it. room() creates alice and bob and opens their room as alice, and each test
 * starts from there.
 */
package com.norlanor.presenter.chat

import com.norlanor.dorvalia.data.entity.chat.ChatAuthData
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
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

@RunWith(RobolectricTestRunner::class)
class ChatXmppTest {
    private val server = StubServer.start(0).ownChatUsers()
    private val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
    private val retrofit = stubRetrofit(server, preferences)
    private val chat = ChatRepositoryImpl(RetrofitServiceProvider.createApi(retrofit), preferences)
    private val cards = CardRepositoryImpl(RetrofitCreator.create(retrofit, CardRemoteApi::class.java), preferences)

    @After
    fun tearDown() = server.stop()

    /** A user of the stub: signed up, and the app's calls made as them while [token] is the stored one. */
    private inner class User(email: String) {
        // Properties initialise in order, so the token exists before data's act stores it.
        val token: String = RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token

        /** Their XMPP login (chat/authdata) through the app's chat repository. */
        val data: ChatAuthData = act { chat.getChatAuthData().blockingGet() }
        // Recomputed from data on each read.
        val idx get() = data.id.toInt()

        // The token stays stored after call returns, so a later call made without act still acts
        // as this user.
        fun <T> act(call: () -> T): T {
            preferences.putString("facebook_token", token)
            return call()
        }
    }

    /** Connects and logs in as ChatActivity.connectXmpp does. */
    private fun connect(data: ChatAuthData): XMPPConnection {
        val config = ConnectionConfiguration(data.host, 5222)
        // With reconnection off, a dropped connection stays closed instead of retrying in the
        // background.
        config.isReconnectionAllowed = false
        val connection = XMPPConnection(config)
        connection.connect()
        connection.login(data.id, data.password)
        // Available presence after login, so the server delivers messages to this connection.
        connection.sendPacket(Presence(Presence.Type.available))
        return connection
    }

    /** alice and bob with a room opened by alice, as the chat-open of a card does. */
    private fun room(): Pair<User, User> {
        val alice = User("alice@chat.example")
        val bob = User("bob@chat.example")
        // The emails are fixed, so room() runs once per test; a new stub for each test instance
        // lets every test reuse them.
        alice.act { cards.getChatRoomDetail(bob.idx).blockingGet() }
        return alice to bob
    }

    @Test
    fun twoUsersOfTheStubExchangeAMessage() {
        val (alice, bob) = room()
        val aliceXmpp = connect(alice.data)
        val bobXmpp = connect(bob.data)
        // Capacity 1, enough for the single message expected.
        val received = ArrayBlockingQueue<Message>(1)
        // As ChatAuthConsumer does: incoming messages through a packet listener, sending through a created chat.
        bobXmpp.addPacketListener(PacketListener { received.offer(it as Message) }, PacketTypeFilter(Message::class.java))
        aliceXmpp.chatManager.createChat("${bob.data.id}@${bob.data.host}", null).sendMessage("hello")
        // null after 10 s, and the !! then fails the test.
        val message = received.poll(10, TimeUnit.SECONDS)!!
        assertEquals("hello", message.body)
        assertEquals("${alice.data.id}@${alice.data.host}", message.from.substringBefore('/'))
        aliceXmpp.disconnect()
        bobXmpp.disconnect()

        // The message is in bob's history of the room (chat/text) and on his room list (chat/rooms).
        val history = bob.act { chat.sendChatText(alice.idx).blockingGet()!! }
        assertEquals(listOf("hello"), history.chatItem.map { it.text })
        assertEquals(alice.idx, history.chatItem[0].chatIdx)
        val rooms = bob.act { cards.getChatRooms().blockingGet() }.chatRooms
        assertEquals(listOf(alice.idx), rooms.map { it.user.idx })
        assertEquals("hello", rooms[0].chatDetails.lastMessage)
        assertTrue(rooms[0].chatDetails.isReply)
    }

    @Test
    fun aReactionWaitsUntilTheOtherPlaysIt() {
        val (alice, bob) = room()
        // After alice's heart, another send is refused until bob plays it. Her metadata says she
        // cannot send, and a second send gets HTTP 409.
        alice.act { chat.markReactionSent(bob.idx, "heart").blockingGet() }
        assertFalse(alice.act { chat.getChatMetadata(bob.idx).blockingGet()!! }.reaction.send.isCanSendLottie)
        val error = runCatching { alice.act { chat.markReactionSent(bob.idx, "like").blockingGet() } }.exceptionOrNull()
        assertEquals(409, (error as HttpException).code())
        // bob's metadata offers the pending heart to play.
        assertEquals("heart", bob.act { chat.getChatMetadata(alice.idx).blockingGet()!! }.reaction.play.id)
        // Once bob marks it played, alice may send again.
        bob.act { chat.markReactionPlayed(alice.idx, "heart").blockingGet() }
        assertTrue(alice.act { chat.getChatMetadata(bob.idx).blockingGet()!! }.reaction.send.isCanSendLottie)
    }

    @Test
    fun leavingClosesTheRoomForTheOther() {
        val (alice, bob) = room()
        // bob's notification switch shows as off on his own room list.
        bob.act { chat.setNotification(alice.idx, false).blockingGet() }
        assertFalse(bob.act { cards.getChatRooms().blockingGet() }.chatRooms[0].chatDetails.isNotificationOn)
        // After alice leaves, the room drops from her list. bob keeps it marked as left, and his
        // metadata reports isLeave.
        alice.act { chat.leave(bob.idx).blockingGet() }
        assertTrue(alice.act { cards.getChatRooms().blockingGet() }.chatRooms.isEmpty())
        assertTrue(bob.act { cards.getChatRooms().blockingGet() }.chatRooms[0].chatDetails.hasUserLeft())
        assertTrue(bob.act { chat.getChatMetadata(alice.idx).blockingGet()!! }.isLeave)
    }
}
