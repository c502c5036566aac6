package unnamed

import org.webrtc.MediaConstraints
import org.webrtc.PeerConnectionFactory

/**
 * Kind 5: the local microphone track of a VoiceChatViewModel's call, from the factory its
 * ViewModelLambda builds.
 */
class ScopedLambda(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val client = target as VoiceChatViewModel
        val factory = client.lazyHandler.value as PeerConnectionFactory
        return factory.createAudioTrack("audio0", factory.createAudioSource(MediaConstraints()))
    }
}
