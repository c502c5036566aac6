/*
 * Choreographer frame callback that hands each frame's time in nanoseconds, together with the
 * stored FrameContinuation, to HandlerDispatcherKt.a.
 */
package unnamed;

import android.view.Choreographer;

import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final FrameContinuation continuation;

    public FrameCallbackAdapter(FrameContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        HandlerDispatcherKt.a(frameTimeNanos, this.continuation);
    }
}
