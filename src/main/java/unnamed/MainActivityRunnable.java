package unnamed;

import com.norlanor.presenter.main.MainActivity;

/**
 * The posted task's only effect is AppBadgeManager.refresh().
 */
public final class MainActivityRunnable implements Runnable {
   @Override
   public final void run() {
      int unsetIndex = MainActivity.UNSET_INDEX;
      AppBadgeManager.refresh();
   }
}
