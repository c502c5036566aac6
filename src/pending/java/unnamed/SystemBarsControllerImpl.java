/*
 * Controls system bar appearance through the window's insets controller.
 * setSystemBarsAppearance(value, mask) changes only the bits in mask, so each setter switches its
 * own bit without disturbing the other. isLightStatusBars reads back the bit that
 * setLightStatusBars writes.
 */
package unnamed;

import android.view.Window;
import androidx.core.view.SoftwareKeyboardControllerCompat;

public final class SystemBarsControllerImpl extends WindowInsetsHelper {
    public SystemBarsControllerImpl(Window window, SoftwareKeyboardControllerCompat view) {
        super(window, view);
    }

    @Override
    public final boolean isLightStatusBars() {
        // Reads the same bit that setLightStatusBars() sets.
        return (this.insetsController.getSystemBarsAppearance() & 8) != 0;
    }

    @Override
    public final void setLightNavigationBars(boolean z) {
        this.insetsController.setSystemBarsAppearance(z ? 16 : 0, 16);
    }

    @Override
    public final void setLightStatusBars(boolean z) {
        this.insetsController.setSystemBarsAppearance(z ? 8 : 0, 8);
    }

    @Override
    public final void enableTransientBarsBySwipe() {
        this.insetsController.setSystemBarsBehavior(2);
    }
}
