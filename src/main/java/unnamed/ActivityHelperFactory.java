/*
 * Builds a new ActivityHelper wrapping the given activity on each call.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHelperFactory {
    public static ActivityHelper createHelper(ActivityModule module, Activity activity) {
        return new ActivityHelper(activity);
    }
}
