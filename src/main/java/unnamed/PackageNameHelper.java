package unnamed;

import android.content.Context;

/**
 * Returns the op package name of a context.
 */
public final class PackageNameHelper {
    /**
     * Context.getOpPackageName exists only from Android API level 29.
     */
    public static String packageNameOf(Context context) {
        return context.getOpPackageName();
    }
}
