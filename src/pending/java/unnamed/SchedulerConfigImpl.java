/*
 * Value type pairing a Clock with a map of backoff policies per request priority. Equality and
 * hash codes are derived from both.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SchedulerConfigImpl extends BackoffCalculator {
    public final Clock clock;
    public final HashMap values;

    public SchedulerConfigImpl(Clock clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    @Override
    public final Clock getClock() {
        return this.clock;
    }

    @Override
    public final Map<RequestPriority, BackoffCalculator.BackoffPolicy> getBackoffPolicies() {
        return this.values;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            // Any BackoffCalculator with an equal clock and an equal policy map matches, not only
            // this class.
            if (o instanceof BackoffCalculator) {
                BackoffCalculator other = (BackoffCalculator) o;
                if (this.clock.equals(other.getClock()) && this.values.equals(other.getBackoffPolicies())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: clock hash 0 and map hash 0 give (0 ^ 1000003) * 1000003, which overflows to
        // -721379959, and then ^ 0 leaves it unchanged.
        int hash = (this.clock.hashCode() ^ 1000003) * 1000003;
        return this.values.hashCode() ^ hash;
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
