package unnamed;

import android.app.Activity;

public final class ActivityHelperFactory implements HelperSource {
    /**
     * Only the activity is passed on, and each call creates a new helper.
     */
    public static ActivityHelper createHelper(ColorSpaceUtils colorSpaceUtils, Activity activity) {
        return new ActivityHelper(activity);
    }
}
