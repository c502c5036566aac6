package unnamed;

import android.os.Looper;

/**
 * Process-wide executor that posts tasks to the main thread.
 */
public final class MainThreadExecutor extends TaskExecutor {

    public static final MainThreadRunner LOCK = new MainThreadRunner();
    public static volatile MainThreadExecutor instance;

    public final DefaultTaskExecutor handler;

    public MainThreadExecutor() {
        super(0);
        this.handler = new DefaultTaskExecutor();
    }

    /**
     * Double-checked locking. The volatile field makes the unlocked first read see a fully built
     * instance.
     */
    public static MainThreadExecutor getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (MainThreadExecutor.class) {
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
        }
        return instance;
    }

    /**
     * The main-thread handler is created lazily under the delegate's lock. The second check stops
     * racing posts from creating two handlers.
     */
    public final void post(Runnable runnable) {
        DefaultTaskExecutor delegate = this.handler;
        if (delegate.mainHandler == null) {
            synchronized (delegate.lock) {
                if (delegate.mainHandler == null) {
                    delegate.mainHandler = DefaultTaskExecutor.createHandler(Looper.getMainLooper());
                }
            }
        }
        delegate.mainHandler.post(runnable);
    }
}
