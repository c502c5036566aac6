/*
 * ScopedRunnable whose work is releasing the given session handle; the session pool goes to the
 * superclass constructor.
 */
package unnamed;

public final class SessionReleaseAction extends ScopedRunnable {
    public final Releasable task;

    @Override
    public final void doWork() {
        this.task.release();
    }

    public SessionReleaseAction(SessionRegistry.Session.Handle handle, SessionPool sessionPool) {
        super(sessionPool);
        this.task = handle;
    }
}
