/*
 * Connects a VoiceChatCallHandler to BridgeBase's callJs and creates hangup, waiting-status and
 * message handlers, each given this bridge. sendHangup issues a "hangup" call with
 * {"hangup":"hangup"} as its params.
 */
package unnamed

import com.google.gson.Gson
import org.json.JSONObject

class HangupBridge constructor(context: VoiceChatCallHandler) : BridgeBase(context) {

    val context : VoiceChatCallHandler
    val gson = Gson()

    // 핸들러
    @JvmField val hangupHandler = HangupHandler(this)
    @JvmField val callHandler = WaitingStatusListener(this)
    @JvmField val messageHandler = MessageHandler(this)

    init {
        this.context = context
    }

    fun sendHangup(onResult: ((Any) -> Unit), onDone: (() -> Unit)) {
        // Any exception in here is caught and not rethrown to the caller.
        try {
            gson.toJson("hangup")
            val paramsObj = JSONObject().put("hangup", "hangup")
            callJs(
                "hangup",
                paramsObj,
                JsonSuccessCallback(onResult, onDone, this)
            )
        } catch (e: Exception) {
            e.message
        }
    }

}
