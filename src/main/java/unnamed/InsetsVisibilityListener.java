/*
 * Records whether the soft keyboard's insets are among the window's controllable insets, writing
 * into an AtomicBoolean that other code shares and reads.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {

  public final AtomicBoolean imeVisible;

  public InsetsVisibilityListener(AtomicBoolean imeVisible) {
    this.imeVisible = imeVisible;
  }

  @Override
  public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
    // A mask with the ime bit set gives true; any mask without it clears the flag.
    this.imeVisible.set((typeMask & WindowInsets.Type.ime()) != 0);
  }
}
