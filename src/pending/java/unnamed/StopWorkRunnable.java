/*
 * Runnable that stops one work item, identified by id, inside a single WorkDatabase transaction. A
 * forced stop interrupts the id and removes it from the processor's foreground map. Otherwise, a
 * non-foreground item whose stored state is RUNNING is set back to ENQUEUED, and the id is
 * interrupted and removed from the enqueued map. Each map access happens under the processor's
 * lock. The transaction is ended in finally, and it commits only if setTransactionSuccessful was
 * reached.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class StopWorkRunnable implements Runnable {
    public final WorkManagerHandle mWorkerWrapper;
    public final String mWorkSpecId;
    public final boolean mForceStop;

    static {
        Logger2.createTag("StopWorkRunnable");
    }

    public StopWorkRunnable(WorkManagerHandle workerWrapper,
                            String workSpecId,
                            boolean forceStop) {
        this.mWorkerWrapper = workerWrapper;
        this.mWorkSpecId = workSpecId;
        this.mForceStop = forceStop;
    }

    @Override
    public final void run() {
        WorkManagerHandle workManager = this.mWorkerWrapper;
        WorkDatabase workDatabase = workManager.workDatabase;
        WorkProcessor processor = workManager.processor;
        WorkSpecStore workSpecStore = workDatabase.workSpecDao();
        workDatabase.beginTransaction();
        try {
            String str = this.mWorkSpecId;
            boolean isForegroundWork;
            // Foreground status is read once under the lock before branching, so the non-forced
            // path decides from that snapshot.
            synchronized (processor.lock) {
                isForegroundWork = processor.foregroundWorkMap.containsKey(str);
            }
            if (this.mForceStop) {
                WorkProcessor processor2 = this.mWorkerWrapper.processor;
                String str2 = this.mWorkSpecId;
                synchronized (processor2.lock) {
                    Logger2.getInstance().verbose();
                    // remove returns null when the id is not in the foreground map, and that null
                    // is passed on to interrupt.
                    WorkProcessor.interrupt(str2, (WorkRunner) processor2.foregroundWorkMap.remove(str2));
                }
            } else {
                // Foreground work keeps its stored state; only background work recorded as RUNNING
                // is put back in the queue.
                if (!isForegroundWork) {
                    String str3 = this.mWorkSpecId;
                    WorkSpecStoreImpl store = (WorkSpecStoreImpl) workSpecStore;
                    if (store.getState(str3) == WorkState.RUNNING) {
                        store.setState(WorkState.ENQUEUED, this.mWorkSpecId);
                    }
                }
                WorkProcessor processor3 = this.mWorkerWrapper.processor;
                String str4 = this.mWorkSpecId;
                synchronized (processor3.lock) {
                    Logger2.getInstance().verbose();
                    WorkProcessor.interrupt(str4, (WorkRunner) processor3.enqueuedWorkMap.remove(str4));
                }
            }
            Logger2.getInstance().verbose();
            // Marking the transaction successful makes endTransaction commit it; an exception
            // before this point rolls the state change back.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }
}
