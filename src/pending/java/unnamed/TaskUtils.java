/*
 * Holds coroutine and system-property helpers. await returns the outcome of a Task, suspending the
 * caller's continuation until the task completes if it has not already. The property readers parse
 * a long from a system property and check it against a range, throwing IllegalStateException on
 * bad input.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

public final class TaskUtils {
    /**
     * @param task The task to await.
     * @param continuation Continuation to be resumed when Task completion occurs, successfully or
     *     not.
     */
    public static final Object await(Task task, CoroutineContinuation continuation) {
        try {
            // A completed task is resolved without suspending. Its exception is thrown first, then
            // cancellation is reported, and only then is the result returned.
            if (task.isComplete()) {
                Exception executionException = task.getException();
                if (executionException != null) {
                    throw executionException;
                }
                if (task.isCanceled()) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }
                return task.getResult();
            }
            // For a pending task, the intercepted continuation is wrapped in a cancellable one. A
            // completion listener resumes it on whichever thread completes the task.
            CancellableCoroutine cancellable = new CancellableCoroutine<>(1, CoroutineIntrinsics.intercepted(continuation));
            cancellable.initCancellability();
            CancellableCoroutine cont = cancellable;
            ContinuationListener continuationListener = new ContinuationListener<>(cont);
            task.addOnCompleteListener(DirectExecutor.INSTANCE, continuationListener);
            // This returns either the value, if the task finished meanwhile, or the coroutine
            // suspension marker.
            Object result = cancellable.getResult();
            CoroutineStates suspended = CoroutineStates.COROUTINE_SUSPENDED;
            return result;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, including the task's checked exception,
            // without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    public static final long getLongSystemProperty(long defaultValue, long minValue, long maxValue, String propertyName) {
        int PROCESSOR_COUNT = ProcessorInfo.PROCESSOR_COUNT;
        String property = null;
        try {
            property = System.getProperty(propertyName);
        } catch (SecurityException e) {
            // Reading the property is not allowed; the default value is used.
        }
        // A missing or unreadable property yields the default, and the default is not
        // range-checked.
        if (property == null) {
            return defaultValue;
        }
        Long value = NumberParser.toLongOrNull(property);
        if (value == null) {
            throw new IllegalStateException(("System property '" + propertyName + "' has unrecognized value '" + property + '\'').toString());
        }
        long l = value;
        // Both bounds are inclusive. For example, with bounds 1..10, "10" returns 10 and "11"
        // throws.
        if (minValue <= l ? l <= maxValue : false) {
            return l;
        }
        throw new IllegalStateException(("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + l + '\'').toString());
    }

    public static int getIntSystemProperty(int defValue, int max, String name) {
        // The lower bound is always 1. Bit 8 of max selects the upper bound: with max 8 it is
        // Integer.MAX_VALUE, with max 0 it is 2097150. Both bounds fit in an int, so the cast
        // keeps the value.
        return (int)TaskUtils.getLongSystemProperty(defValue, 1L, (max & 8) != 0 ? Integer.MAX_VALUE : 2097150, name);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
