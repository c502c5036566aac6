package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Reports the outcome to the optional callback: 12800 with the value on success, or 13568 with an
 * exception on failure, a null result or cancellation.
 */
public final class CallbackFutureTask<T> extends FutureTask<T> {

    public CallbackHolder<T> callback;

    public CallbackFutureTask(Callable callable) {
        super(callable);
    }

    @Override
    public final boolean cancel(boolean z) {
        // The callback is cleared before super.cancel, which calls done(). This way a cancel is
        // reported only once, as an InterruptedException, and not at all for a task already done,
        // whose outcome done() has reported.
        CallbackHolder<T> callbackHolder = this.callback;
        if (callbackHolder != null && !isDone()) {
            InterruptedException interruptedException = new InterruptedException();
            callbackHolder.resultCallback.onError(interruptedException, 13568);
        }
        this.callback = null;
        // The argument is ignored; a running task is always interrupted.
        return super.cancel(true);
    }

    @Override
    public final void done() {
        super.done();
        CallbackHolder<T> callbackHolder = this.callback;
        if (callbackHolder != null) {
            try {
                T t = get();
                ResultCallback resultCallback = callbackHolder.resultCallback;
                // A null result is reported as an error, not a success.
                if (t == null) {
                    resultCallback.onError(new IllegalArgumentException(), 13568);
                } else {
                    resultCallback.onResult(12800, t);
                }
            } catch (InterruptedException | ExecutionException e) {
                callbackHolder.resultCallback.onError(e, 13568);
            }
        }
    }
}
