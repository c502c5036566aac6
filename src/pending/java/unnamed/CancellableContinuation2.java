/*
 * Continuation wrapper that, when a task completes, hands its cancellation token, the wrapped
 * continuation and the task to Task.a and returns that result.
 */
package unnamed;

import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Continuation;
import com.facebook.bolts.Task;

public final class CancellableContinuation2 implements Continuation {
    public final Continuation continuation;
    public final CancellationToken cancellationToken;

    public CancellableContinuation2(Continuation continuation, CancellationToken cancellationToken) {
        this.continuation = continuation;
        this.cancellationToken = cancellationToken;
    }

    @Override
    public final Object then(Task task) {
        return Task.a(this.cancellationToken, this.continuation, task);
    }
}
