package unnamed

import org.webrtc.PeerConnectionFactory

/**
 * The voice call's lazily built WebRTC parts, kind 1: the peer connection factory of a
 * VoiceChatViewModel, with the call's own audio device module.
 */
class ViewModelLambda(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val client = target as VoiceChatViewModel
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(client.context).createInitializationOptions()
        )
        return PeerConnectionFactory.builder()
            .setOptions(PeerConnectionFactory.Options())
            .setAudioDeviceModule(client.audioDeviceModule)
            .createPeerConnectionFactory()
    }
}
