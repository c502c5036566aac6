/*
 * Controls light status-bar and navigation-bar appearance and transient-bar behaviour for a
 * window. Each method branches on the window field. When the window is non-null, it changes the
 * decor view's system UI visibility flags; otherwise it goes through the WindowInsetsController
 * taken from the window in the constructor. clearSystemUiFlags clears bits for the flag path.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsHelper extends SystemBarsController {
    public final WindowInsetsController insetsController;
    public final Window window;

    public WindowInsetsHelper(Window window, androidx.core.view.SoftwareKeyboardControllerCompat keyboardController) {
        super();
        WindowInsetsController insetsController = window.getInsetsController();
        new ListenerMap<>();
        this.insetsController = insetsController;
        this.window = window;
    }

    @Override
    public void setLightNavigationBars(boolean val) {
        if (window != null) {
            if (val) {
                View decorView = window.getDecorView();
                // OR keeps every other flag and adds the light-navigation flag, so repeated calls
                // leave the same result.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                                                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                // Clearing goes through clearSystemUiFlags, which ANDs the flags with the
                // complement of this flag.
                clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        } else {
            if (val) {
                // setSystemBarsAppearance(value, mask) changes only the bits in mask. Passing the
                // flag as both arguments sets it, passing 0 as value clears it, and other
                // appearance bits stay as they are.
                insetsController.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            } else {
                insetsController.setSystemBarsAppearance(
                        0x0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            }
        }
    }

    @Override
    public void setLightStatusBars(boolean val) {
        if (window != null) {
            if (val) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            if (val) {
                insetsController.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            } else {
                insetsController.setSystemBarsAppearance(
                        0x0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        }
    }

    @Override
    public void enableTransientBarsBySwipe() {
        if (window != null) {
            window.getDecorView().setTag(356039078, Integer.valueOf(2));
            // IMMERSIVE is cleared before IMMERSIVE_STICKY is added, so the two immersive modes
            // are not left set together.
            clearSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            // On the controller path, the system bars are set to show transiently when the user
            // swipes.
            insetsController.setSystemBarsBehavior(
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    @Override
    public boolean isLightStatusBars() {
        if (window != null) {
            return (window.getDecorView().getSystemUiVisibility()
                    & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                    != 0;
        }

        // A mask of 0 changes no appearance bits; the light-status bit is then read from the
        // controller's current appearance.
        insetsController.setSystemBarsAppearance(0, 0);
        return (insetsController.getSystemBarsAppearance()
                & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                != 0;
    }

    /**
     * Clears one flag and keeps the rest. For example, visibility 0x2010 with flag 0x10 gives
     * ~0x10 & 0x2010 = 0x2000. It reads the window directly, so it needs a non-null window.
     */
    public final void clearSystemUiFlags(int flag) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(~flag & decorView.getSystemUiVisibility());
    }
}
