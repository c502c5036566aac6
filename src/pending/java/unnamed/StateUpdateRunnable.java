/*
 * Runnable that moves a SideSheetBehavior's sheet view toward the captured state by calling
 * startSettling with false as the last argument, but only if the behavior still references a view.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class StateUpdateRunnable implements Runnable {
  public final SideSheetBehavior behavior;
  public final int state;

  public StateUpdateRunnable(SideSheetBehavior sideSheetBehavior, int i) {
    this.behavior = sideSheetBehavior;
    this.state = i;
  }

  @Override
  public final void run() {
    SideSheetBehavior sideSheetBehavior = this.behavior;
    // When viewRef yields no view, the state change is dropped.
    View view = (View) sideSheetBehavior.viewRef.get();
    if (view != null) {
      sideSheetBehavior.startSettling(view, this.state, false);
    }
  }
}
