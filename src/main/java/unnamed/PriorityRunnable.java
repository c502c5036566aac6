/*
 * Runs the wrapped task after setting the current thread to Android's background priority (10),
 * which stays set afterwards.
 */
package unnamed;

public final class PriorityRunnable implements Runnable {
    public final Runnable delegate;

    public PriorityRunnable(Runnable runnable) {
        this.delegate = runnable;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(10);
        this.delegate.run();
    }
}
