package unnamed

import io.socket.client.Ack
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONObject

/**
 * The signaling socket of a voice call (socket.io). VoiceChatViewModel2.connectSignalServer opens
 * [socket] and registers the listeners below; SessionDisconnectTask takes them off again. Every
 * socket event is handed to the call's [eventRelay] under its event name.
 */
open class BridgeBase(context: VoiceChatCallHandler) {
    @JvmField val eventRelay: EventRelay = context
    @JvmField var socket: Socket? = null

    @JvmField val connectListener = Emitter.Listener { eventRelay.onSocketEvent("connect", it) }
    @JvmField val disconnectListener = Emitter.Listener { eventRelay.onSocketEvent("disconnect", it) }
    @JvmField val reconnectListener = Emitter.Listener { eventRelay.onSocketEvent("reconnect", it) }
    @JvmField val reconnectErrorListener = Emitter.Listener { eventRelay.onSocketEvent("reconnect_error", it) }
    @JvmField val messageListener = Emitter.Listener { eventRelay.onSocketEvent("message", it) }

    /** Sends [message] to the partner through the server (the "message" event: offer, answer). */
    fun send(message: JSONObject) {
        socket?.emit("message", message)
    }

    /** Emits [event] with [params]; the server's acknowledgement arguments go to [callback]. */
    fun callJs(event: String, params: JSONObject, callback: (Any) -> Any?) {
        socket?.emit(event, arrayOf<Any>(params), Ack { args -> callback(args) })
    }
}

/** Hears the signaling socket's events by name (VoiceChatCallHandler). */
interface EventRelay {
    fun onSocketEvent(name: String, args: Array<Any?>)
}

/** The "matched" event: a partner was found. */
class HangupHandler(private val bridge: BridgeBase) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        bridge.eventRelay.onSocketEvent("matched", arrayOf(*args))
    }
}

/** The "terminated" event: the server ended the call. */
class MessageHandler(private val bridge: BridgeBase) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        bridge.eventRelay.onSocketEvent("terminated", arrayOf(*args))
    }
}
