package unnamed

import com.norlanor.presenter.voicechat.ui.VoiceChatActivity
import org.json.JSONObject
import org.webrtc.SurfaceViewRenderer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One voice call's connection: the signaling socket, the peer connection and the call's audio.
 * VoiceChatViewModel2 holds it (voiceChatRtcManager) and is its listener for the call's events.
 * Written from its callers: VoiceChatViewModel2, SessionDisconnectTask (the teardown),
 * ProviderCallAction, VoiceCallExitAction, ResettingAction.
 */
class VoiceChatCallHandler(
    @JvmField val activity: VoiceChatActivity,
    @JvmField val remoteStreamLazy: Lazy<AudioController>,
) : EventRelay {
    /** The peer connection side of the call (VoiceChatViewModel takes the activity and this handler). */
    @JvmField val peerConnectionManager = VoiceChatViewModel(activity, this)
    /** The signaling socket and its listeners. */
    @JvmField val signaling = HangupBridge(this)
    /** Set while a call is connected; the teardown clears it. */
    @JvmField val callStarted = AtomicBoolean(false)
    @JvmField val offerSent = AtomicBoolean(false)
    @JvmField var localRenderer: SurfaceViewRenderer? = null
    @JvmField var remoteRenderer: SurfaceViewRenderer? = null
    /** The partner the match named ("matched" carries {"user_idx": …}); the view model fetches its profile. */
    @JvmField var partnerIdx = 0
    /** Who hears the call's events; the teardown drops it. */
    @JvmField var listener: CallEventListener? = null
    /**
     * The call's view model, which the teardown keeps: an exit's last event reaches it after the
     * call is torn down (ProviderCallAction, ResettingAction).
     */
    var viewModelListener: CallEventListener? = null

    /**
     * Tears the call down on the main thread (SessionDisconnectTask), then runs [onComplete] if
     * there is one.
     */
    fun runOnMain(onComplete: (() -> Unit)?) {
        MainThreadExecutor.getInstance().execute(SessionDisconnectTask(this, onComplete))
    }

    /**
     * Tells the listener how the exit ends: back to the finish screen (AT_FRAGMENT), out of the
     * screen (QUIT_ACTIVITY) or to the store (GO_TO_STORE). POWER_DESTROY tells nothing.
     */
    fun handleExitCase(reason: ExitReason) {
        val event = when (reason) {
            ExitReason.AT_FRAGMENT -> CallEvent.STOP_PROCESS_COMPLETE
            ExitReason.QUIT_ACTIVITY -> CallEvent.FINISH
            ExitReason.GO_TO_STORE -> CallEvent.FINISH_WITH_STORE
            ExitReason.POWER_DESTROY -> return
        }
        if (viewModelListener != null) MainThreadExecutor.getInstance().execute { ProviderCallAction(this, event).invoke() }
    }

    /** A failed offer/answer (LocalSdpObserver): the call cannot go on, as when the server ends it. */
    fun onError(error: String?) {
        if (listener != null) MainThreadExecutor.getInstance().execute { ProviderCallAction(this, CallEvent.TERMINATE).invoke() }
    }

    /**
     * The signaling socket's events: a match names the partner and starts the call, the server's
     * end (the partner's hang-up) or a failed reconnect ends it, a dropped socket shows the
     * slow-network notice until it reconnects.
     */
    override fun onSocketEvent(name: String, args: Array<Any?>) {
        val event = when (name) {
            "matched" -> { callStarted.set(true); partnerIdx = (args[0] as JSONObject).getInt("user_idx"); CallEvent.START_CALL }
            "terminated" -> CallEvent.TERMINATE
            "disconnect" -> CallEvent.LAZY_NETWORK
            "reconnect" -> CallEvent.NORMAL_NETWORK
            "reconnect_error" -> CallEvent.TERMINATE
            else -> return
        }
        if (listener != null) MainThreadExecutor.getInstance().execute { ProviderCallAction(this, event).invoke() }
    }
}
