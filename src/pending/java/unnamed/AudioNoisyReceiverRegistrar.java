/*
 * Listens for the audio-becoming-noisy broadcast and, on each match, posts work to a
 * listener-bound handler on one looper; a second handler on the playback looper carries the
 * unregister step. The registered flag guards unregister, so repeated calls post at most once
 * until the flag is set again.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.HandlerWrapper;

public final class AudioNoisyReceiverRegistrar {
    public final Context appContext;
    public final NoisyReceiver receiver;
    public final HandlerWrapper handler;
    public boolean registered;


    public AudioNoisyReceiverRegistrar(Context context, Looper playbackLooper, Looper looper, Listener listener, Clock clock) {
        // Keeps the application context rather than the caller's, so the receiver does not hold an
        // activity or service alive.
        appContext = context.getApplicationContext();
        handler = clock.createHandler(playbackLooper, null);
        receiver = new NoisyReceiver(clock.createHandler(looper, null), listener);
    }

    public final void unregister() {
        if (registered) {
            // Work built from this registrar is posted to the playback-looper handler; the flag is
            // cleared at once, so a second call before that work runs posts nothing.
            handler.post(new w80(this));
            registered = false;
        }
    }

    public interface Listener {
    }

    public final class NoisyReceiver
            extends BroadcastReceiver {

        public final HandlerWrapper handler;
        public final Listener listener;

        public NoisyReceiver(HandlerWrapper handler, Listener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Any other action is ignored; the literal is the receiver of equals, so a null action
            // also falls through.
            if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                handler.post(new g9(this, 1));
            }
        }
    }
}
