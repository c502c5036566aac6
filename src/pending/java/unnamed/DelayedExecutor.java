/*
 * Runs as a critical section under the transport runtime's synchronization guard. For one
 * transport context, it records in the uploader's event store the next time a call is due.
 */
package unnamed;

public final class DelayedExecutor implements com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection {
    public final com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader runner;
    public final com.google.android.datatransport.runtime.TransportContext entry;
    /**
     * Added directly to the clock's reading, so it is in the clock's units.
     */
    public final long offset;

    public DelayedExecutor(com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader runner, com.google.android.datatransport.runtime.TransportContext entry, long j) {
        this.runner = runner;
        this.entry = entry;
        this.offset = j;
    }

    @Override
    public final Object execute() {
        com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader this$0 = this.runner;
        // The due time is clock's current time plus offset, read when execute runs rather than at
        // construction.
        this$0.eventStore.recordNextCallTime(this.entry, this$0.clock.getTime() + this.offset);
        // The section produces no value for the guard, so it returns null.
        return null;
    }
}
