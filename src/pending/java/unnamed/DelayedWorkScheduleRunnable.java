/*
 * Runnable that calls the verbose logger and then hands the stored WorkSpec to the owner's
 * scheduler, on whichever thread runs it.
 */
package unnamed;

public final class DelayedWorkScheduleRunnable implements Runnable {
  public final DelayedWorkTracker owner;
  public final WorkSpec request;

  public DelayedWorkScheduleRunnable(final DelayedWorkTracker armWork, final WorkSpec ownerHandle) {
    this.owner = armWork;
    this.request = ownerHandle;
  }

  @Override
  public void run() {
    Logger2.getInstance().verbose();
    this.owner.scheduler.schedule(this.request);
  }
}
