package unnamed

import io.socket.client.IO

/**
 * Options of the voice call's signaling socket (VoiceChatViewModel2.connectSignalServer): a socket
 * of its own for each call, reconnecting by itself so that the signaling's reconnect listeners
 * hear it.
 */
fun createSocketOptions(signaling: BridgeBase): IO.Options = IO.Options().apply {
    forceNew = true
    reconnection = true
}
