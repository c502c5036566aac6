/*
 * Holds one process-wide Android Context in a public, mutable static field.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder {
    public static Context context;
}
