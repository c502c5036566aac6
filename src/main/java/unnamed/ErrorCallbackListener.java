/*
 * Turns a Producer into a MediaPlayer error listener that runs the callback on every playback
 * error.
 */
package unnamed;

import android.media.MediaPlayer;

public final class ErrorCallbackListener implements MediaPlayer.OnErrorListener {
    public final Producer callback;

    public ErrorCallbackListener(Producer callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        this.callback.call();
        // Returning true marks the error as handled, so MediaPlayer does not then call its
        // completion listener.
        return true;
    }
}
