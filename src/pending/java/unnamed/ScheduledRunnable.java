/*
 * Runnable that passes the wrapped cancellable task to the SynchronizationContext instead of
 * running it directly; the scheduler handle and the delay are kept only for toString.
 */
package unnamed;

/** A runnable with the state of being a scheduled task. */
public final class ScheduledRunnable implements Runnable {
  public final TaskScheduler.Command handle;
  public final SynchronizationContext.CancellableTask task;
  public final SynchronizationContext syncContext;
  public final long delayNanos;

  public ScheduledRunnable(
      final SynchronizationContext syncCtx,
      final SynchronizationContext.CancellableTask task,
      TaskScheduler.Command scheduledHandle,
      long delayNanos) {
    this.syncContext = syncCtx;
    this.task = task;
    this.handle = scheduledHandle;
    this.delayNanos = delayNanos;
  }

  @Override
  public void run() {
    // execute queues the task so it runs one at a time with the context's other work; it may run
    // on the calling thread when no other thread is draining the queue.
    this.syncContext.execute(task);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    String handleLetter = handle.toString();
    builder.append(handleLetter)
        .append("(scheduled in SynchronizationContext with delay of ");
    long nanos = delayNanos;
    // The string returned comes from StringBuilders.appendWithSuffix, given the delay in
    // nanoseconds and a closing parenthesis.
    String remaining = StringBuilders.appendWithSuffix(nanos, ")", builder);
    return remaining;
  }
}
