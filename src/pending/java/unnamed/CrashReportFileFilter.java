/*
 * Passes each directory and file name to a static method of the Crashlytics report persistence
 * class and returns its boolean as the accept result.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashReportFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String str) {
        return CrashlyticsReportPersistence.a(file, str);
    }
}
