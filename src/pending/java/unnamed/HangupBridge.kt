package unnamed

import com.google.gson.Gson
import org.json.JSONObject

internal class HangupBridge constructor(context: VoiceChatRtcManager) : BridgeBase(context) {

    val context : VoiceChatRtcManager
    private val gson = Gson()

    // 핸들러
    private val hangupHandler = HangupHandler(this)
    private val callHandler = WaitingStatusListener(this)
    private val messageHandler = MessageHandler(this)

    init {
        this.context = context
    }

    /**
     * Calls the "hangup" function with {"hangup":"hangup"}. If building or sending throws, neither
     * onResult nor onDone runs here.
     */
    fun sendHangup(onResult: ((Any) -> Unit), onDone: (() -> Unit)) {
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
