/*
 * FilenameFilter that hands each accept decision to CrashlyticsReportPersistence.b, passing the
 * directory and file name.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashlyticsFileFilter implements FilenameFilter {
   @Override
   public final boolean accept(File dir, String name) {
      return CrashlyticsReportPersistence.b(dir, name);
   }
}
