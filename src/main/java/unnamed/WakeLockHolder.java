/*
 * Process-wide static slot for a single PowerManager wake lock, null until something assigns it.
 */
package unnamed;

import android.os.PowerManager;

public final class WakeLockHolder {
    public static PowerManager.WakeLock wakeLock;
}
