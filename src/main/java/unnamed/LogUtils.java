/*
 * Logging helpers that prefix each tag with "TRuntime." and write a message only when that tag is
 * loggable at the matching level: 3 for debug, 6 for error.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

public final class LogUtils {
    public static void logDebug(String tagSuffix, String format, Object arg) {
        String tag = tagFor(tagSuffix);
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(format, arg));
        }
    }

    public static void logError(Exception exception, String tagSuffix, String message) {
        String tag = tagFor(tagSuffix);
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, message, exception);
        }
    }

    public static String tagFor(String suffix) {
        if (Build.VERSION.SDK_INT < 26) {
            String tag = "TRuntime.".concat(suffix);
            // Below API 26, tags longer than 23 characters are cut: the suffix SchedulerJobService
            // gives 28 characters, which are trimmed to the first 23.
            return tag.length() > 23 ? tag.substring(0, 23) : tag;
        }
        return "TRuntime.".concat(suffix);
    }
}
