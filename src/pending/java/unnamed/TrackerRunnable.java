/*
 * Runnable that records 1028 with EventArgs(0) under the tracker's current event id, then flushes
 * the tracker's queue.
 */
package unnamed;

public final class TrackerRunnable implements Runnable {
   public final Tracker tracker;

   public TrackerRunnable(Tracker tracker) {
      this.tracker = tracker;
   }

   @Override
   public final void run() {
      Tracker tracker = this.tracker;
      tracker.record(tracker.getEventId(), 1028, new EventArgs(0));
      tracker.queue.flush();
   }
}
