/*
 * Comparator over File arguments that leaves the ordering entirely to a static helper of the
 * report persistence class.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class CrashReportComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return CrashlyticsReportPersistence.d((File) obj, (File) obj2);
    }
}
