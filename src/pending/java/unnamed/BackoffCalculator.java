/*
 * Computes retry delays per request priority. Each priority maps to a BackoffPolicy holding an
 * initial backoff, a maximum backoff and job constraints. computeDelay grows exponentially with
 * the failure count, never goes below the time left until earliestTime, and is capped by the
 * policy maximum.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public abstract class BackoffCalculator {

    public abstract Map<RequestPriority, BackoffCalculator.BackoffPolicy> getBackoffPolicies();

    public abstract TimeSource getClock();

    public final long computeDelay(RequestPriority requestPriority, long earliestTime, int failureCount) {
        long delay = earliestTime - this.getClock().getTime();
        // Every priority passed in must have a policy in the map; a missing one throws
        // NullPointerException on the next line.
        BackoffCalculator.BackoffPolicy backoffInfo = this.getBackoffPolicies().get(requestPriority);
        long initialBackoff = backoffInfo.getInitialBackoff();
        int attempt = failureCount - 1;
        long base = initialBackoff > 1L ? initialBackoff : 2L;
        // Example: initialBackoff 1000 and failureCount 3 give attempt 2, so logBase is ln 10000 /
        // ln 2000 ≈ 1.21 and the raw delay is 9 × 1000 × 1.21 ≈ 10905 ms. With failureCount 1, the
        // logarithm of 0 pushes logBase to 1.0, so the result is simply initialBackoff.
        double logBase = Math.max(1.0, Math.log(10000.0) / Math.log(base * attempt));
        long newDelay = Math.min(Math.max((long) (Math.pow(3.0, attempt) * initialBackoff * logBase), delay), backoffInfo.getMaxBackoff());
        return newDelay;
    }



    public abstract static class BackoffPolicy {

        public abstract long getInitialBackoff();

        public abstract long getMaxBackoff();

        public abstract Set<JobConstraint> getConstraints();
    }

    public enum JobConstraint {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING
    }
}
