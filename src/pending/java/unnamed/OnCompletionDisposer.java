/*
 * MediaPlayer completion listener that removes the session's current playback subscription from
 * the session's disposables when playback ends.
 */
package unnamed;

import android.media.MediaPlayer;

import io.reactivex.disposables.Disposable;

public final class OnCompletionDisposer implements MediaPlayer.OnCompletionListener {
    public final ChatSession owner;

    public OnCompletionDisposer(ChatSession owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        ChatSession session = this.owner;
        Disposable playback = session.playbackDisposable;

        // When no playback subscription is held, nothing is removed.
        if (playback != null) {
            session.disposables.remove(playback);
        }
    }
}
