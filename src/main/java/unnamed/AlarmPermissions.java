/*
 * Reports whether exact alarms may be scheduled, asking AlarmManager only on API 31 and above.
 */
package unnamed;

import android.app.AlarmManager;
import android.os.Build;

public final class AlarmPermissions {

    /**
     * Keeps the API 31 call in its own class, reached only behind the version check.
     */
    public static final class Api31Helper {
        public static boolean canScheduleExactAlarms(AlarmManager alarmManager) {
            return alarmManager.canScheduleExactAlarms();
        }
    }

    public static boolean canScheduleExactAlarms(AlarmManager alarmManager) {
        if (Build.VERSION.SDK_INT >= 31) {
            return AlarmPermissions.Api31Helper.canScheduleExactAlarms(alarmManager);
        }
        // Below API 31 no such check exists, so true is returned.
        return true;
    }

}
