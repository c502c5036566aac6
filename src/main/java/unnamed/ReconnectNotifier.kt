/*
 * After a successful reconnect, starts FetchNewMessagesCoroutine in the view model's scope and
 * sends a received-type message stamped with the current epoch seconds; the other connection
 * callbacks do nothing.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import java.time.Instant
import kotlinx.coroutines.launch
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.packet.Message

class ReconnectNotifier(val chatSession: CSCenterViewModel) : ConnectionListener {

    override fun connectionClosed() {
    }

    override fun connectionClosedOnError(e: Exception) {}

    override fun reconnectionSuccessful() {
        // launch returns at once, so the message below is sent without waiting for this coroutine.
        chatSession.viewModelScope.launch { FetchNewMessagesCoroutine(chatSession)(this) }

        val timestamp = Instant.now().epochSecond.toDouble()
        val message = Message(chatSession.toJid, Message.Type.received)
        message.from = chatSession.fromJid
        message.timestamp = timestamp
        // Nothing is sent while chat is null.
        chatSession.chat?.sendMessage(message)
    }

    override fun reconnectingIn(seconds: Int) {}

    override fun reconnectionFailed(e: Exception) {}
}
