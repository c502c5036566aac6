/*
 * When the class is initialized, one instance is created and stored in BaseBarcodeWriter.instance.
 * Each instance passes 0 to its superclass and builds its own StateStore and StateTracker.
 */
package unnamed;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public final class SharedStateObserver extends BaseBarcodeWriter implements Observer {
   public static final int INIT_MARKER;
   public boolean active;
   public final StateStore store;
   public final StateTracker tracker;

   static {
      INIT_MARKER = 0;
      BaseBarcodeWriter.instance = new SharedStateObserver();
   }

   public SharedStateObserver() {
      super(0);
      new HashMap<>();
      this.store = new StateStore();
      this.tracker = new StateTracker();
   }

   @Override
   public final void update(Observable observable, Object data) {
      StateValue value = StateHolders.current;
   }
}
