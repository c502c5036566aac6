/*
 * Moves the animator's max frame to the point that progress marks between the composition's start
 * and end frames; the min frame is kept. With no composition yet, a fresh copy of the task is
 * queued on the host.
 */
package unnamed;

public final class DeferredProgressUpdate implements AnimationHost.PendingTask {
    public final AnimationHost owner;
    public final float progress;

    public DeferredProgressUpdate(AnimationHost host, float f) {
        this.owner = host;
        this.progress = f;
    }

    @Override
    public final void run() {
        AnimationHost host = this.owner;
        AnimationComposition composition = host.composition;
        float f = this.progress;
        if (composition == null) {
            host.pendingTasks.add(new DeferredProgressUpdate(host, f));
            return;
        }
        FrameAnimator animator = host.animator;
        float f2 = composition.startFrame;
        float f3 = composition.endFrame;
        // For example, start 0, end 60 and progress 0.5 give max frame 30.
        float d = MiscMath.lerp(f2, f3, f);
        animator.setMinAndMaxFrames(animator.minFrame, d);
    }
}
