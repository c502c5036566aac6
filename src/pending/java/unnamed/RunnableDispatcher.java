/*
 * Runs one of three calls chosen by kind. Kind 0 passes a player event payload to a member reached
 * through the dispatcher's listener. Kind 1 passes the renderer and the argument Runnable to a
 * static EglRenderer method, and any other kind passes the indexer and its indexing task to a
 * static ViewIndexer method.
 */
package unnamed;

import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.appevents.codeless.ViewIndexer$schedule$indexingTask$1;

import org.webrtc.EglRenderer;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RunnableDispatcher(int i, Object target, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // target and argument must have the types this kind expects, or the casts below throw
        // ClassCastException.
        switch (i) {
            case 0:
                PlayerEventDispatcher dispatcher = (PlayerEventDispatcher) target;
                PlayerEventPayload payload = (PlayerEventPayload) argument;
                dispatcher.listener.this$0.t.k0(payload);
                break;
            case 1:
                EglRenderer.g((EglRenderer) target, (Runnable) argument);
                break;
            default:
                ViewIndexer.b((ViewIndexer) target, (ViewIndexer$schedule$indexingTask$1) argument);
                break;
        }
    }
}
