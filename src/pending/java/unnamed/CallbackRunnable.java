/*
 * Runnable that submits a new inner Task of the callback's outer TaskOwner to that owner's
 * executor, so each run queues a separate task.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
  public final TaskOwner.Callback owner;

  public CallbackRunnable(TaskOwner.Callback callback) {
    this.owner = callback;
  }

  @Override
  public final void run() {
    TaskOwner taskOwner = this.owner.outer;
    taskOwner.executor.execute(taskOwner.new Task());
  }
}
