/*
 * Completable source that starts a remote fetch for the source string through the session's
 * fetcher. Two small callbacks route the result to the emitter, one for completion and one for
 * errors.
 */
package unnamed;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.io.IOException;

public final class RemoteFetchSubscriber implements CompletableOnSubscribe {
    public final ChatSession session;
    public final String source;

    public RemoteFetchSubscriber(ChatSession chatSession, String str) {
        this.session = chatSession;
        this.source = str;
    }

    @Override
    public final void subscribe(CompletableEmitter completableEmitter) throws IOException {
        // A null emitter fails fast with NullPointerException before any fetch starts.
        completableEmitter.getClass();
        RemoteFetcher remoteFetcher = this.session.remoteFetcher;
        EmitterCompleteCallback completeCallback = new EmitterCompleteCallback(completableEmitter);
        EmitterErrorCallback errorCallback = new EmitterErrorCallback(completableEmitter);
        remoteFetcher.fetch(this.source, completeCallback, errorCallback);
    }
}
