/*
 * Provider that builds a scheduler configuration holding job settings per request priority.
 * DEFAULT and HIGHEST have no constraints, and VERY_LOW is limited to device idle. If the map has
 * fewer entries than there are priority values, checkState reports it and null is returned.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DefaultJobConfigProvider implements InstanceProvider {
    @Override
    public final Object get() {
        Clock clock = new Clock();
        HashMap hashMap = new HashMap();
        Set set = Collections.EMPTY_SET;
        if (set != null) {
            // The priorities differ in the first JobConfig argument and in constraints: DEFAULT
            // 30000, HIGHEST 1000, VERY_LOW 86400000 with device idle. All three share 86400000 as
            // the second argument.
            hashMap.put(RequestPriority.DEFAULT, new JobConfig(30000L, 86400000L, set));
            if (set != null) {
                hashMap.put(RequestPriority.HIGHEST, new JobConfig(1000L, 86400000L, set));
                if (set != null) {
                    BackoffCalculator.JobConstraint[] jobConstraintArr = {BackoffCalculator.JobConstraint.DEVICE_IDLE};
                    // The constraint set is wrapped as unmodifiable before it is handed to the
                    // config.
                    Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(jobConstraintArr)));
                    if (unmodifiableSet != null) {
                        hashMap.put(RequestPriority.VERY_LOW, new JobConfig(86400000L, 86400000L, unmodifiableSet));
                        // Every priority needs an entry: the map size must reach the count of
                        // RequestPriority values, or no config is built.
                        if (hashMap.keySet().size() >= RequestPriority.values().length) {
                            new HashMap();
                            return new SchedulerConfigImpl(clock, hashMap);
                        }
                        IllegalState.checkState("Not all priorities have been configured");
                        return null;
                    }
                    ErrorReporter.report("Null flags");
                    return null;
                }
                ErrorReporter.report("Null flags");
                return null;
            }
            ErrorReporter.report("Null flags");
            return null;
        }
        ErrorReporter.report("Null flags");
        return null;
    }
}
