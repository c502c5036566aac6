package com.norlanor.presenter.chat

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.PacketListener
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.filter.PacketTypeFilter
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Presence
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatXmppTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            XmppServer.start()
            XmppServer.register("101", "pw101")
            XmppServer.register("102", "pw102")
        }
    }

    /** Connects and logs in as ChatActivity.connectXmpp does with the host, user and password of chat/authdata. */
    private fun connect(user: String, password: String): XMPPConnection {
        val config = ConnectionConfiguration(XmppServer.HOST, XmppServer.PORT)
        config.isReconnectionAllowed = false
        val connection = XMPPConnection(config)
        connection.connect()
        connection.login(user, password)
        connection.sendPacket(Presence(Presence.Type.available))
        return connection
    }

    @Test
    fun twoUsersExchangeAMessage() {
        val alice = connect("101", "pw101")
        val bob = connect("102", "pw102")
        val received = ArrayBlockingQueue<Message>(1)
        // As ChatAuthConsumer does: incoming messages through a packet listener, sending through a created chat.
        bob.addPacketListener(PacketListener { received.offer(it as Message) }, PacketTypeFilter(Message::class.java))
        alice.chatManager.createChat("102@${XmppServer.HOST}", null).sendMessage("hello")
        val message = received.poll(10, TimeUnit.SECONDS)!!
        assertEquals("hello", message.body)
        assertEquals("101@${XmppServer.HOST}", message.from.substringBefore('/'))
        alice.disconnect()
        bob.disconnect()
    }
}
