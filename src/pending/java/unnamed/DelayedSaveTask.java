/*
 * A deferred task that writes a batch of events back to the scheduler's event store. It then sets
 * the next event time for one transport context to the clock's current time plus a delay, and
 * returns null.
 */
package unnamed;

public final class DelayedSaveTask implements TaskRunner3.Task {
    public final UploadScheduler scheduler;
    public final Iterable events;
    public final TransportContextBuilder context;
    public final long delay;

    public DelayedSaveTask(UploadScheduler scheduler, Iterable iterable, TransportContextBuilder transportContextBuilder, long j) {
        this.scheduler = scheduler;
        this.events = iterable;
        this.context = transportContextBuilder;
        this.delay = j;
    }

    @Override
    public final Object execute() {
        UploadScheduler scheduler = this.scheduler;
        Iterable iterable = this.events;
        TransportContextBuilder transportContextBuilder = this.context;
        long j = this.delay;
        scheduler.eventStore.updateEvents(iterable);
        // The time is computed when the task executes, not when it is built, so the delay counts
        // from the run. For example, clock 5000 and delay 30000 store 35000.
        scheduler.eventStore.updateEventTime(scheduler.clock.getTime() + j, transportContextBuilder);
        return null;
    }
}
