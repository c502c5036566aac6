/*
 * Tears down a voice call in a fixed order. It resets the handler's call flags, releases both
 * video renderers, detaches the socket listeners, then disconnects and drops the socket. After
 * that it clears the view model's subscriptions, closes the peer connection, stops the remote
 * stream and finally runs the optional completion callback. On a second run the renderer and
 * socket steps are skipped, because those fields are already null.
 */
package unnamed;

import org.webrtc.PeerConnection;
import org.webrtc.SurfaceViewRenderer;
import kotlin.jvm.functions.Function0;

public final class SessionDisconnectTask implements Runnable {
    public final VoiceChatCallHandler handler;
    public final Function0 onComplete;

    public SessionDisconnectTask(VoiceChatCallHandler voiceChatCallHandler, Function0 onComplete) {
        this.handler = voiceChatCallHandler;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        VoiceChatCallHandler voiceChatCallHandler = this.handler;

        // The flags are reset before any release, so the call already reads as ended even if a
        // later step throws.
        voiceChatCallHandler.callStarted.set(false);
        voiceChatCallHandler.offerSent.set(false);

        SurfaceViewRenderer surfaceViewRenderer = voiceChatCallHandler.localRenderer;
        if (surfaceViewRenderer != null) {
            surfaceViewRenderer.release();
            // Nulling the field after release keeps a later run from releasing the same renderer
            // twice.
            voiceChatCallHandler.localRenderer = null;
        }

        surfaceViewRenderer = voiceChatCallHandler.remoteRenderer;
        if (surfaceViewRenderer != null) {
            surfaceViewRenderer.release();
            voiceChatCallHandler.remoteRenderer = null;
        }

        HangupBridge hangupBridge = voiceChatCallHandler.signaling;
        voiceChatCallHandler.listener = null;

        io.socket.emitter.Emitter engineBase = hangupBridge.socket;

        // Listeners are removed before the disconnect, so the disconnect event and any late
        // messages reach none of these handlers.
        if (engineBase != null) {
            engineBase.off("connect", hangupBridge.connectListener);
            engineBase.off("disconnect", hangupBridge.disconnectListener);
            engineBase.off("reconnect", hangupBridge.reconnectListener);
            engineBase.off("reconnect_error", hangupBridge.reconnectErrorListener);
            engineBase.off("message", hangupBridge.messageListener);
        }

        // The field is read again here, but nothing in between reassigns it, so this is the same
        // socket.
        engineBase = hangupBridge.socket;
        if (engineBase != null) {
            engineBase.off("matched", hangupBridge.hangupHandler);
            engineBase.off("waiting_status", hangupBridge.callHandler);
            engineBase.off("terminated", hangupBridge.messageHandler);
        }

        io.socket.client.Socket socketSession = hangupBridge.socket;
        if (socketSession != null) {
            // socket.io runs the disconnect on its event thread, with its own socket reference,
            // because the field is nulled right after.
            socketSession.disconnect();
        }

        // Cleared only after the disconnect call, which needs the socket reference.
        hangupBridge.socket = null;

        VoiceChatViewModel voiceChatViewModel = voiceChatCallHandler.peerConnectionManager;
        voiceChatViewModel.getDisposables().clear();

        PeerConnection peerConnection = voiceChatViewModel.peerConnection;
        if (peerConnection != null) {
            peerConnection.close();
        }

        // Lazy.getValue creates the stream if it was never created, so this line can build a
        // stream only to stop it.
        voiceChatCallHandler.remoteStreamLazy.getValue().stop();

        // Runs last, after every resource above is released; a null callback means no one is
        // notified.
        Function0 supplier2 = this.onComplete;
        if (supplier2 != null) {
            supplier2.invoke();
        }
    }
}
