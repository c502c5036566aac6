/*
 * Tracks whether queued work may run by holding seven constraint controllers, each fed by a store
 * from Trackers.getInstance for the application context. Every method holds lock while it touches
 * the controllers. replaceWorkSpecs hands the new work set to each controller while this object is
 * detached as their callback. reset empties each controller's ids and unregisters that controller
 * from its tracker.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

public final class WorkConstraintsTracker implements ConstraintController.Listener {
   public static final int index = 0;
   public final ListResultCallback listener;
   public final Object lock;
   public final ConstraintController<?>[] trackers;

   static {
      Logger2.tagWithPrefix("WorkConstraintsTracker");
   }

   public WorkConstraintsTracker(Context context, TaskExecutor executor, ListResultCallback listener) {
      // The last four controllers all read pendingStore.
      Context applicationContext = context.getApplicationContext();
      this.listener = listener;
      this.trackers = new ConstraintController[]{
            new StateConstraintController(Trackers.getInstance(applicationContext, executor).keyValueStore, 0),
            new FileExtensionLabeler(Trackers.getInstance(applicationContext, executor).memoryCache),
            new StateConstraintController(Trackers.getInstance(applicationContext, executor).fileStore, 1),
            new ConnectedNetworkConstraint(Trackers.getInstance(applicationContext, executor).pendingStore),
            new UnmeteredNetworkConstraint(Trackers.getInstance(applicationContext, executor).pendingStore),
            new NotRoamingConstraintController(Trackers.getInstance(applicationContext, executor).pendingStore),
            new MeteredNetworkConstraint(Trackers.getInstance(applicationContext, executor).pendingStore)};
      this.lock = new Object();
   }

   /**
    * Returns false at the first controller that has a value, judges it constrained and lists id; a
    * controller whose value is still null never blocks. Example: if the only constrained
    * controller's ids lack id, the result is true.
    */
   public final boolean areAllConstraintsMet(String id) {
      synchronized (this.lock) {
         for (ConstraintController controller : this.trackers) {
            Object currentValue = controller.currentValue;
            if (currentValue != null && controller.isConstrained(currentValue) && controller.matchingIds.contains(id)) {
               Logger2.getInstance().debug();
               return false;
            }
         }
         return true;
      }
   }

   /**
    * Runs three passes in order: detach this as every controller's callback, replace their work,
    * then reattach. Controllers therefore have no callback while replace runs and are handed this
    * object only afterwards.
    */
   public final void replaceWorkSpecs(Collection collection) {
      Object o = lock;
      int i = 0;
      synchronized (o) {
         Object[] trackers = this.trackers;
         int j = trackers.length;
         i = 0;
         while (i<j) {
            ConstraintController controller = (ConstraintController)trackers[i];
            // Only controllers whose callback differs are touched, so updateCallback is not called
            // again for one already detached.
            if (controller.callback != null) {
               controller.callback = null;
               controller.updateCallback(null, controller.currentValue);
            }
            i = i + 1;
         }

         j = this.trackers.length;
         i = 0;
         while (i<j) {
            ConstraintController controller = (ConstraintController)this.trackers[i];
            controller.replace(collection);
            i = i + 1;
         }

         trackers = this.trackers;
         j = trackers.length;
         i = 0;
         while (i<j) {
            ConstraintController controller = (ConstraintController)trackers[i];
            if (controller.callback != this) {
               controller.callback = this;
               controller.updateCallback(this, controller.currentValue);
            }
            i = i + 1;
         }

      }
   }

   public final void reset() {
      synchronized (this.lock) {
         ConstraintController[] trackers = this.trackers;
         int count = trackers.length;

         for(int i = 0; i < count; ++i) {
            ConstraintController controller = trackers[i];
            ArrayList matchingIds = controller.matchingIds;
            // Controllers with no ids are left registered as they are; ones with ids are emptied
            // and removed from their tracker.
            if (!matchingIds.isEmpty()) {
               matchingIds.clear();
               controller.tracker.removeListener(controller);
            }
         }

      }
   }
}
