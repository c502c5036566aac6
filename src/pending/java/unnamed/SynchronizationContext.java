/*
 * Executor that runs tasks one at a time, in submission order, on whichever calling thread wins
 * ownership of the queue. execute adds a task and then drains. drainingThread marks the owner, so
 * other threads leave their tasks for it. Task failures go to the handler and draining continues.
 * schedule sends a delayed task back through execute, and checkOnContext asserts that the caller
 * is the current owner.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SynchronizationContext implements Executor {
   public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
   public final AtomicReference<Thread> drainingThread = new AtomicReference<>();
   public final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

   public SynchronizationContext(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
      this.uncaughtExceptionHandler = Preconditions.checkNotNull(uncaughtExceptionHandler, "uncaughtExceptionHandler");
   }

   public final void drain() {
      ConcurrentLinkedQueue<Runnable> pending = this.queue;

      while (true) {
         Thread thread = Thread.currentThread();
         AtomicReference<Thread> owner = this.drainingThread;
         // compareAndSet from null claims ownership atomically. It fails if some thread already
         // owns the queue, including this one when called from inside a running task.
         if (!owner.compareAndSet(null, thread)) {
            // Another thread is draining; it will pick up the queued tasks.
            if (owner.get() != null) {
               return;
            }
            continue;
         }

         try {
            while (true) {
               Runnable task = pending.poll();
               if (task == null) {
                  break;
               }

               try {
                  task.run();
               } catch (Throwable e) {
                  // A throwing task is reported and the loop moves on, so one failure does not
                  // stall later tasks.
                  this.uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), e);
               }
            }
         } finally {
            // Ownership is released in finally, so even a throwing handler leaves the queue
            // claimable by the next drain.
            owner.set(null);
         }

         // Tasks added while the owner was being released are drained in another round.
         if (pending.isEmpty()) {
            return;
         }
      }
   }

   /**
    * Adds the task without running it; it runs at the next drain. A null task is rejected with a
    * NullPointerException.
    */
   public final void enqueue(Runnable runnable) {
      Runnable checked = Preconditions.checkNotNull(runnable, "runnable is null");
      this.queue.add(checked);
   }

   public final SynchronizationContext.ScheduledTaskHandle schedule(Runnable runnable, long delay, TimeUnit unit, ScheduledExecutorService executorService) {
      SynchronizationContext.CancellableTask task = new SynchronizationContext.CancellableTask(runnable);
      ScheduledFuture future = executorService.schedule(new Runnable() {
         @Override
         public final void run() {
            // When the delay expires, the executor thread only calls execute, so the task still
            // runs serialized with the others. The cancelled flag stops the task even if the timer
            // has already fired and the task is waiting in the queue.
            SynchronizationContext.this.execute(task);
         }

         @Override
         public final String toString() {
            return runnable.toString() + "(scheduled in SynchronizationContext)";
         }
      }, delay, unit);
      return new SynchronizationContext.ScheduledTaskHandle(task, future);
   }

   public final void checkOnContext() {
      Preconditions.checkState(Thread.currentThread() == this.drainingThread.get(), "Not called from the SynchronizationContext");
   }

   @Override
   public final void execute(Runnable runnable) {
      this.enqueue(runnable);
      // Called from inside a task, this queues the new task and returns, and the owner's loop runs
      // it after the current task finishes.
      this.drain();
   }

   public static final class ScheduledTaskHandle {
      public final SynchronizationContext.CancellableTask task;
      public final ScheduledFuture<?> future;

      public ScheduledTaskHandle(SynchronizationContext.CancellableTask task, ScheduledFuture future) {
         this.task = Preconditions.checkNotNull(task, "runnable");
         this.future = Preconditions.checkNotNull(future, "future");
      }

      public final void cancel() {
         this.task.cancelled = true;
         this.future.cancel(false);
      }
   }

   public static final class CancellableTask implements Runnable {
      public boolean cancelled;
      public boolean started;
      public final Runnable task;

      public CancellableTask(Runnable task) {
         this.task = Preconditions.checkNotNull(task, "task");
      }

      @Override
      public final void run() {
         if (!this.cancelled) {
            this.started = true;
            this.task.run();
         }

      }
   }
}
