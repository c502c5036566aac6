/*
 * Base type for work requests, each holding an id, a WorkSpec and a tag set. Its Builder produces
 * a OneTimeWorkRequestBuilder, rejects an expedited spec that has charging, device idle,
 * battery-not-low or content URI constraints, and afterwards keeps separate state for its next
 * build.
 */
package unnamed;

import androidx.work.Data;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class WorkRequest {
    public UUID id;
    public WorkSpec workSpec;
    public Set<String> tags;

    public static abstract class Builder<B extends Builder<?, ?>, W extends WorkRequest> {
        public UUID id;
        public WorkSpec workSpec;
        public HashSet tags;

        // Builds the request from the current state, then gives this builder a new id and its own copy of the work spec.
        public final OneTimeWorkRequestBuilder build() {
            // The cast requires this builder to be a OneTimeWorkRequestBuilder.Builder; any other
            // subclass throws ClassCastException.
            Builder builder = (OneTimeWorkRequestBuilder.Builder) this;
            UUID requestId = builder.id;
            WorkSpec requestSpec = builder.workSpec;
            HashSet requestTags = builder.tags;
            OneTimeWorkRequestBuilder request = new OneTimeWorkRequestBuilder();
            // The spec reaches the request by reference and stays with it, because this builder
            // switches to a copy below. The tag set is not replaced and stays shared.
            request.id = requestId;
            request.workSpec = requestSpec;
            request.tags = requestTags;
            Constraints constraints = this.workSpec.constraints;
            // Network type and storage-not-low don't count here; any one of content URI triggers,
            // battery-not-low, charging or device idle sets this to 1.
            int hasOtherConstraints = !constraints.hasContentUriTriggers() && !constraints.requiresBatteryNotLow
                    && !constraints.requiresCharging && !constraints.requiresDeviceIdle ? 0 : 1;
            if (this.workSpec.expedited && hasOtherConstraints != 0) {
                Errors.illegalArgument("Expedited jobs only support network and storage constraints");
                // If Errors.illegalArgument returns, build gives null and leaves the builder's id
                // and spec as they were.
                return null;
            }
            id = UUID.randomUUID();
            WorkSpec source = this.workSpec;
            // The copy first gets defaults (enqueued state, empty data, no constraints,
            // exponential backoff with delay 30000, schedule time -1), and the source values then
            // overwrite them.
            WorkSpec copy = new WorkSpec();
            copy.state = WorkState.ENQUEUED;
            copy.output = copy.input = Data.EMPTY;
            copy.constraints = Constraints.NONE;
            copy.backoffPolicy = BackoffPolicy.EXPONENTIAL;
            copy.backoffDelayDuration = 30000L;
            copy.scheduleRequestedAt = -1L;
            copy.outOfQuotaPolicy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
            copy.id = source.id;
            copy.workerClassName = source.workerClassName;
            copy.state = source.state;
            copy.inputMergerClassName = source.inputMergerClassName;
            Data input = source.input;
            // Input and output are passed through new Data instances rather than assigned
            // directly.
            copy.input = new Data(input);
            Data output = source.output;
            copy.output = new Data(output);
            copy.initialDelay = source.initialDelay;
            copy.intervalDuration = source.intervalDuration;
            copy.flexDuration = source.flexDuration;
            Constraints sourceConstraints = source.constraints;
            // Constraints are rebuilt field by field, but contentUriTriggers ends up pointing at
            // the source's object.
            Constraints constraintsCopy = new Constraints(0);
            constraintsCopy.requiredNetworkType = NetworkType.NOT_REQUIRED;
            constraintsCopy.triggerContentUpdateDelay = -1L;
            constraintsCopy.triggerMaxContentDelay = -1L;
            constraintsCopy.contentUriTriggers = new ContentUriTriggers();
            constraintsCopy.requiresCharging = sourceConstraints.requiresCharging;
            constraintsCopy.requiresDeviceIdle = sourceConstraints.requiresDeviceIdle;
            constraintsCopy.requiredNetworkType = sourceConstraints.requiredNetworkType;
            constraintsCopy.requiresBatteryNotLow = sourceConstraints.requiresBatteryNotLow;
            constraintsCopy.requiresStorageNotLow = sourceConstraints.requiresStorageNotLow;
            constraintsCopy.contentUriTriggers = sourceConstraints.contentUriTriggers;
            copy.constraints = constraintsCopy;
            copy.runAttemptCount = source.runAttemptCount;
            copy.backoffPolicy = source.backoffPolicy;
            copy.backoffDelayDuration = source.backoffDelayDuration;
            copy.periodStartTime = source.periodStartTime;
            copy.minimumRetentionDuration = source.minimumRetentionDuration;
            copy.scheduleRequestedAt = source.scheduleRequestedAt;
            copy.expedited = source.expedited;
            copy.outOfQuotaPolicy = source.outOfQuotaPolicy;
            this.workSpec = copy;
            // The copy takes the new random id as a string, so the next request built from this
            // builder gets an id different from the one just returned.
            copy.id = id.toString();
            return request;
        }
    }

    public WorkRequest() {
        throw null;
    }

    public WorkRequest(int unused) {
    }
}
