/*
 * Offers two ways to run work. mainExecutor posts each runnable to a Handler on the main looper.
 * execute2 hands runnables to a QueuedExecutor built around the executor service given to the
 * constructor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialMainExecutor implements TaskScheduler {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Executor mainExecutor = new Executor() {
        @Override
        public final void execute(final Runnable r) {
            SerialMainExecutor.this.mainHandler.post(r);
        }
    };

    public final QueuedExecutor serialExecutor;

    public SerialMainExecutor(final ExecutorService executor) {
        super();
        this.serialExecutor = new QueuedExecutor(executor);
    }

    public final void execute2(final Runnable r) {
        this.serialExecutor.execute(r);
    }
}
