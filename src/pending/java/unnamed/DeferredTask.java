/*
 * Runnable that defers one of two actions. Kind 0 invokes a Function0 target; any other kind
 * passes the target to VideoFileRenderer.b.
 */
package unnamed;

import org.webrtc.VideoFileRenderer;
import kotlin.jvm.functions.Function0;

public final class DeferredTask implements Runnable {

    public final int kind;
    public final Object target;

    /**
     * target must match the kind, or run fails with ClassCastException.
     */
    public DeferredTask( Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                break;
            default:
                VideoFileRenderer.b((VideoFileRenderer) target);
                break;
        }
    }
}
