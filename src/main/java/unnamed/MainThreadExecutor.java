package unnamed;

import androidx.arch.core.executor.DefaultTaskExecutor;

import java.util.concurrent.Executor;

/**
 * Process-wide executor that posts tasks to the main thread.
 */
public final class MainThreadExecutor implements Executor {
    public static volatile MainThreadExecutor instance;

    public final DefaultTaskExecutor handler;

    public MainThreadExecutor() {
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

    @Override
    public final void execute(Runnable command) {
        // Always posts, even when the caller is already on the main thread.
        post(command);
    }

    /**
     * The main-thread handler is created lazily under the delegate's lock, so racing posts never
     * create two handlers.
     */
    public final void post(Runnable runnable) {
        this.handler.postToMainThread(runnable);
    }
}
