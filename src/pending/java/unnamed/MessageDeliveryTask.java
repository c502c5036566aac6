/*
 * Runnable that delivers a player message to its target on another thread. A canceled message is
 * dropped. Otherwise the target handles its type and payload, and the message is marked processed
 * even if handling throws. An ExoPlaybackException is logged and then rethrown through
 * ExceptionUtil.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlaybackException;

public final class MessageDeliveryTask implements Runnable {

    public final androidx.media3.exoplayer.PlayerMessage message;

    public MessageDeliveryTask(androidx.media3.exoplayer.ExoPlayerImplInternal player, androidx.media3.exoplayer.PlayerMessage message) {
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            androidx.media3.exoplayer.PlayerMessage pending = this.message;
            // The empty synchronized block only acquires and releases the message's monitor before
            // its state is read.
            synchronized (pending) {}

            if (pending.isCanceled()) {
                return;
            }

            try {
                pending.target.handleMessage(pending.type, pending.payload);
            } finally {
                pending.markAsProcessed(true);
            }

        } catch (ExoPlaybackException error) {
            Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
            ExceptionUtil.rethrow(error);
        }
    }
}
