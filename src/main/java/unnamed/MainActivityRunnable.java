/*
 * Runnable whose run calls AppBadgeManager.refresh and nothing else.
 */
package unnamed;

public final class MainActivityRunnable implements Runnable {
   @Override
   public final void run() {
      AppBadgeManager.refresh();
   }
}
