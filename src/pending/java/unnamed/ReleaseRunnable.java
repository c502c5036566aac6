/*
 * Drops one reference to a shared detector state and then completes the task. The count must not
 * go below zero. When the last reference is dropped, the call must be on the state's worker
 * thread, and the detector is released, cleared and marked inactive. The task gets a null result
 * whether or not this was the last reference.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzrr;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

public final class ReleaseRunnable implements Runnable {
    public final DetectorState state;
    public final TaskCompletionSource task;

    public ReleaseRunnable(DetectorState state, TaskCompletionSource source){
        this.state = state;
        this.task = source;
    }

    @Override
    public final void run() {
        int remaining = ((DetectorState)this.state).refCount.decrementAndGet();
        // A count of 1 becomes 0 and triggers the release. A count of 2 becomes 1 and only
        // completes the task. Going below zero fails this check.
        Preconditions.checkState(remaining >= 0);
        if (remaining == 0) {
            AtomicReference threadAtomicReference = ((DetectorState)this.state).taskRunner.workerThread;
            // Release must happen on the thread stored in the task runner, or checkState throws.
            Preconditions.checkState(Thread.currentThread().equals(threadAtomicReference.get()));
            DetectorState current = this.state;
            TextDetector textDetector = ((DetectorState)current).detector;
            if (textDetector != null) {
                textDetector.release();
                ((DetectorState)this.state).detector = null;
            }
            ((DetectorState)this.state).active.set(false);
        }
        zzrr.zza();
        ((TaskCompletionSource)this.task).setResult(null);
    }
}
