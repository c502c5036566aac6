/*
 * Completable source that asks the owner's player to prepare the item named by key, wrapping the
 * same emitter in both a prepare listener and an error listener.
 */
package unnamed;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.io.IOException;

public final class CompletableRequest implements CompletableOnSubscribe {
    public final AudioPlayerManager owner;
    public final String key;

    public CompletableRequest(
        final AudioPlayerManager audioPlayerManager,
        final String key
    ) {
        this.owner = audioPlayerManager;
        this.key = key;
    }

    @Override
    public void subscribe(final CompletableEmitter completableEmitter)
        throws IOException {
        CompletableEmitter handler = completableEmitter;
        AudioPlayer player = this.owner.player;
        PrepareListener prepareListener =
            new PrepareListener(handler);
        ErrorListener errorListener =
            new ErrorListener(handler);
        // Nothing here completes the emitter directly, and RxJava routes an exception thrown from
        // subscribe to the emitter's onError.
        player.prepare(this.key, prepareListener, errorListener);
    }
}
