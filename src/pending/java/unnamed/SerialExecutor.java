/*
 * Runs submitted tasks one after another, each on the executor given with it. execute starts a
 * task at once when nothing is running and queues it otherwise. runNext starts the oldest queued
 * task, or clears running when the queue is empty. running stays true until runNext sees an empty
 * queue, so runNext must be called after each task for queued tasks to start.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialExecutor {
   public boolean running;
   public final Object lock = new Object();
   public final ArrayDeque<TaskEntry> queue = new ArrayDeque<>();
   public final AtomicReference currentExecutor = new AtomicReference<>();

   public final void execute(Runnable command, Executor executor) {
      synchronized (this.lock) {
         // The lock guards only running and the queue; the task is handed to its executor outside
         // the lock, so other threads are not blocked while it is scheduled.
         if (this.running) {
            this.queue.add(new TaskEntry(command, executor));
            return;
         }

         this.running = true;
      }

      this.scheduleOn(command, executor);
   }

   public final void runNext() {
      TaskEntry next;
      synchronized (this.lock) {
         if (this.queue.isEmpty()) {
            this.running = false;
            return;
         }

         next = this.queue.remove();
      }

      Executor executor = next.executor;
      this.scheduleOn(next.runnable, executor);
   }

   public final void scheduleOn(Runnable runnable, Executor executor) {
      SerialTask runnableToExecute = new SerialTask(this, runnable);

      try {
         executor.execute(runnableToExecute);
      } catch (RejectedExecutionException e) {
         // When an executor rejects a task, that task is dropped and the next queued one is
         // started, so a rejection does not leave running stuck at true.
         this.runNext();
      }

   }
}
