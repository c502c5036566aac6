/*
 * Singleton Executor that posts each task to the shared main-thread handler instead of running it.
 */
package unnamed;

import java.util.concurrent.Executor;

public enum MainThreadExecutor3 implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable runnable) {
        MainThreadHandler.getInstance().handler.post(runnable);
    }
}
