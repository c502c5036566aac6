/*
 * Treats every listener as already started: adding one calls onStart at once, and removing one
 * does nothing.
 */
package unnamed;

public final class StartLifecycleObserver implements GlideLifecycle {
    public static final int STATE_START = 0;

    @Override
    public void addListener(StartListener listener) {
        listener.onStart();
    }

    @Override
    public void removeListener(StartListener listener) {
    }
}
