package unnamed

import android.content.Context
import org.webrtc.PeerConnection

/**
 * The peer connection of one voice call (VoiceChatViewModel is its subclass): the [client] that
 * owns the call and signals for it, and the connection the teardown (SessionDisconnectTask) closes.
 * LocalSdpObserver sets the local offer/answer on [peerConnection].
 */
open class RtcSession(@JvmField val context: Context, @JvmField val client: VoiceChatCallHandler) {
    @JvmField var peerConnection: PeerConnection? = null
}
