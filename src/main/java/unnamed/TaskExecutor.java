/*
 * Runs submitted tasks on one shared fixed-size thread pool, reached through the InstanceHolder
 * singleton, which is created on first access to that holder class.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    /**
     * With 4 processors this gives 8 threads; further tasks wait in the pool's queue.
     */
    public static final int threadCount = Runtime.getRuntime().availableProcessors() * 2;

    public final ExecutorService executor = Executors.newFixedThreadPool(threadCount);

    public final void execute(Runnable task) {
        // execute hands task exceptions to the worker thread's uncaught exception handler.
        executor.execute(task);
    }

    public static final class InstanceHolder {
        public static final TaskExecutor instance = new TaskExecutor();
    }
}
