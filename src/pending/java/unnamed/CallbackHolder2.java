/*
 * Immutable holder bundling two Runnables with an AnimationHost; it only stores the references
 * passed to its constructor.
 */
package unnamed;

/**
 * 回调持有者
 */
public final class CallbackHolder2 {

    public final Runnable onStart;
    public final AnimationHost scheduler;
    public final Runnable onStop;

    public CallbackHolder2(Runnable onStart, AnimationHost scheduler, Runnable onStop) {
        this.onStart = onStart;
        this.scheduler = scheduler;
        this.onStop = onStop;
    }
}
