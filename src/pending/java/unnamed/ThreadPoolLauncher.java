package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Hands a ProfileInstallerRunnable for the context to a new executor with at most one thread and
 * an unbounded queue, so the work runs off the caller's thread.
 */
public final class ThreadPoolLauncher implements Runnable {
    public final Context context;

    public ThreadPoolLauncher(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // A core size of 0 with zero keep-alive lets the single worker exit once its queue drains.
        new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ProfileInstallerRunnable(this.context));
    }
}
