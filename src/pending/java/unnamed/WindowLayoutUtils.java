/*
 * Static helpers for window layout. One passes five ints to IntValidator.validate in order, and
 * the other sets a layout params object's display cutout mode to the given value.
 */
package unnamed;

import android.view.WindowManager;

public final class WindowLayoutUtils {
    public static void validateInts(int i, int i2, int i3, int i4, int i5) {
        IntValidator.validate(i);
        IntValidator.validate(i2);
        IntValidator.validate(i3);
        IntValidator.validate(i4);
        IntValidator.validate(i5);
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }
}
