/*
 * Runnable that executes the task target held by its holder.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
   public final TaskHolder holder;

   public TaskRunnable(TaskHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void run() {
      ((TaskTarget)this.holder.target).execute();
   }
}
