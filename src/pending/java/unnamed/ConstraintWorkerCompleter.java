/*
 * Under a lock on worker.b, reads worker.c and then updates the future held in worker.d: it sets
 * the future to a retry result when c is true, and otherwise makes it follow the pending result.
 */
package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintWorkerCompleter implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final PendingResult result;

    public ConstraintWorkerCompleter(ConstraintTrackingWorker worker, PendingResult result) {
        this.worker = worker;
        this.result = result;
    }

    @Override
    public final void run() {
        synchronized (this.worker.b) {
            boolean retry = this.worker.c;
            SettableResultFuture<ListenableWorker.Result> future = this.worker.d;
            if (retry) {
                future.set(new ListenableWorker.Result.Retry());
            } else {
                future.setFuture(this.result);
            }
        }
    }
}
