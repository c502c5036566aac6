package com.norlanor.presenter.chat

import com.norlanor.dorvalia.data.entity.chat.ChatAuthData
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.OkHttpClient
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer
import unnamed.ApiConfig
import unnamed.ChatApiFactory
import unnamed.ChatRepositoryImpl
import unnamed.GsonProvider
import unnamed.HeaderInterceptor
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2

@RunWith(RobolectricTestRunner::class)
class ChatXmppTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    /** Signs a user up on the stub and fetches their XMPP login (chat/authdata) through the app's chat repository. */
    private fun authData(email: String): ChatAuthData {
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        preferences.putString("host_url", server.url())
        ApiConfig.load(preferences)
        val retrofit = Retrofit.Builder().baseUrl(ApiConfig.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClient.Builder().addNetworkInterceptor(HeaderInterceptor(preferences)).build()).build()
        val signUp = RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet()
        preferences.putString("facebook_token", signUp.token)
        return ChatRepositoryImpl(ChatApiFactory.createApi(retrofit), preferences).getChatAuthData().blockingGet()
    }

    /** Connects and logs in as ChatActivity.connectXmpp does. */
    private fun connect(data: ChatAuthData): XMPPConnection {
        val config = ConnectionConfiguration(data.host, 5222)
        config.isReconnectionAllowed = false
        val connection = XMPPConnection(config)
        connection.connect()
        connection.login(data.id, data.password)
        connection.sendPacket(Presence(Presence.Type.available))
        return connection
    }

    @Test
    fun twoUsersOfTheStubExchangeAMessage() {
        val aliceData = authData("alice@chat.example")
        val bobData = authData("bob@chat.example")
        val alice = connect(aliceData)
        val bob = connect(bobData)
        val received = ArrayBlockingQueue<Message>(1)
        // As ChatAuthConsumer does: incoming messages through a packet listener, sending through a created chat.
        bob.addPacketListener(PacketListener { received.offer(it as Message) }, PacketTypeFilter(Message::class.java))
        alice.chatManager.createChat("${bobData.id}@${bobData.host}", null).sendMessage("hello")
        val message = received.poll(10, TimeUnit.SECONDS)!!
        assertEquals("hello", message.body)
        assertEquals("${aliceData.id}@${aliceData.host}", message.from.substringBefore('/'))
        alice.disconnect()
        bob.disconnect()
    }
}
