package unnamed

import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/** A WebRTC SdpObserver that ignores every outcome; LocalSdpObserver overrides the ones it handles. */
open class SdpObserverAdapter : SdpObserver {
    override fun onCreateSuccess(sdp: SessionDescription) {}
    override fun onSetSuccess() {}
    override fun onCreateFailure(error: String?) {}
    override fun onSetFailure(error: String?) {}
}
