/*
 * Sets a view's visibility flags directly. On API 28 it writes the private mViewFlags field by
 * reflection, looks the field up once and caches it in ViewFlagsAccess. On other API levels it
 * calls setTransitionVisibility, and stops trying after the first NoSuchMethodError.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.lang.reflect.Field;

public class ViewVisibilityHelper extends ViewVisibilityHelperBase {
    /**
     * Static, so it is shared by every instance. Once false, setTransitionVisibility is not
     * attempted again in this process.
     */
    public static boolean transitionApiAvailable = true;

    public void setVisibilityFlags(int i, View view) {
        if (Build.VERSION.SDK_INT == 28) {
            // The fetched flag is set even when the field is missing, so a failed lookup is not
            // repeated and the null field makes later calls return early.
            if (!ViewFlagsAccess.viewFlagsFieldFetched) {
                try {
                    Field declaredField = View.class.getDeclaredField("mViewFlags");
                    ViewFlagsAccess.viewFlagsField = declaredField;
                    declaredField.setAccessible(true);
                } catch (NoSuchFieldException ignored) {
                }
                ViewFlagsAccess.viewFlagsFieldFetched = true;
            }
            Field field = ViewFlagsAccess.viewFlagsField;
            if (field != null) {
                try {
                    int flags = field.getInt(view);
                    // clear the visibility bits (0xc) and apply the new visibility
                    ViewFlagsAccess.viewFlagsField.setInt(view, flags & ~0xc | i);
                    return;
                } catch (IllegalAccessException ignored) {
                    return;
                }
            } else {
                return;
            }
        }
        // Every API 28 branch returns above, so this runs only on other API levels.
        if (transitionApiAvailable) {
            try {
                TransitionApi.applyTransitionVisibility(i, view);
            } catch (NoSuchMethodError ignored) {
                transitionApiAvailable = false;
            }
        }
    }

    public static final class TransitionApi {
        public static void applyTransitionVisibility(int i, View view) {
            view.setTransitionVisibility(i);
        }
    }
}
