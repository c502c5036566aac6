/*
 * Task continuation with two behaviors chosen by kind. Kind 0 passes the finished task with a
 * TaskCompletionSource to AsyncQueue.g. Any other kind passes it with a Transaction to
 * Transaction.a. The helper's return value becomes the continuation's result.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.util.AsyncQueue;

public final class TaskContinuation implements Continuation {
    public final int kind;
    public final Object target;

    public TaskContinuation(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object then(Task task) {
        Object resolved;

        int kind = this.kind;
        Object target = this.target;

        // The target must match the kind, or the cast throws ClassCastException when the
        // continuation runs.
        switch (kind) {
            case 0:
                resolved = AsyncQueue.g((TaskCompletionSource)target, task);
                break;
            default:
                resolved = Transaction.a((Transaction)target, task);
                break;
        }

        return resolved;
    }
}
