/*
 * Handles a locally created session description by setting it on the peer connection and sending
 * it over signaling as a JSON object with a type and the description text. Failures from creating
 * or setting a description, and exceptions thrown while building or sending the message, are
 * passed to the client's onError.
 */
package unnamed

import java.util.Locale

import org.json.JSONObject
import org.webrtc.SessionDescription

class LocalSdpObserver(private val session: RtcSession) : SdpObserverAdapter() {

    override fun onCreateSuccess(sdp: SessionDescription) { // 로컬 sdp 생성에 성공하면 호출됩니다.
        // A failure of this set reaches onError through SdpFailureObserver, not through the catch
        // below.
        session.peerConnection?.setLocalDescription(
            SdpFailureObserver(session),
            sdp
        ) // 생성한 sdp 를 로컬에 설정합니다.
        session.client.signaling.run {
            // offer 또는 answer sdp 를 JSON 으로 만들어 보냅니다.
            try {
                // The type is chosen by searching the lowercased Gson JSON of the whole
                // description for "offer" first, then "answer"; when neither word appears, nothing
                // is sent.
                gson
                    .toJson(sdp)
                    .also {
                        JSONObject().apply {
                            val sdpString = it.lowercase(Locale.ROOT)
                            if (sdpString.contains("offer")) {
                                put("type", "offer")
                                put("sdp", sdp.description)
                                send(this)
                            } else if (sdpString.contains("answer")) {
                                put("type", "answer")
                                put("sdp", sdp.description)
                                send(this)
                            }

                        }
                    }


            } catch (e: Exception) {
                // Exceptions from serialising or sending are caught here and are passed to
                // client.onError.
                session.client.onError(e.message)

            }
        }
    }

    class SdpFailureObserver(private val session: RtcSession) : SdpObserverAdapter() {
        override fun onCreateFailure(error: String?) {

            session.client.onError(error)
        }

        override fun onSetFailure(error: String?) {

            session.client.onError(error)
        }
    }
}
