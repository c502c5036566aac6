/*
 * Runs doWork between acquire and release on the pool, and release receives what acquire returned
 * even when doWork throws.
 */
package unnamed;

public abstract class RetainedTask implements Runnable {
    public final SessionPool pool;

    public RetainedTask(SessionPool pool) {
        this.pool = pool;
    }

    public abstract void doWork();

    @Override
    public final void run() {
        SessionPool sessionPool = this.pool;
        SessionPool acquire = sessionPool.acquire();
        try {
            doWork();
        } finally {
            sessionPool.release(acquire);
        }
    }
}
