/*
 * Static helpers: one throws a FileNotFoundException carrying the message, and the other logs
 * prefix plus message at error level under the tag.
 */
package unnamed;

import android.util.Log;

import java.io.FileNotFoundException;

public final class ErrorUtil {

    public static void throwFileNotFound(String message) throws FileNotFoundException {
        throw new FileNotFoundException(message);
    }

    public static void logError(String prefix, String message, String tag) {
        Log.e(tag, prefix + message);
    }
}
