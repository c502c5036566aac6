package unnamed;

/**
 * When run, logs and then hands the captured WorkSpec to the owner's scheduler.
 */
public final class DispatchRunnable3 implements Runnable {
  public final DelayedWorkTracker owner;
  public final WorkSpec request;

  public DispatchRunnable3(final DelayedWorkTracker armWork, final WorkSpec ownerHandle) {
    this.owner = armWork;
    this.request = ownerHandle;
  }

  @Override
  public void run() {
    Logger2.getInstance().verbose();
    this.owner.scheduler.schedule(this.request);
  }
}
