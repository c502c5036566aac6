/*
 * Applies the given log level only when no "tapjoyLogLevel" string is stored; missing preferences
 * count as none stored, and a stored level wins, with the refusal logged.
 */
package unnamed;

import android.content.SharedPreferences;

public final class TapjoyLogLevelChecker {
   public static void setupTapjoyLogging(LogLevel level) {
      SharedPreferences preferences = TapjoyPreferences.preferences;
      if ((preferences != null ? preferences.getString("tapjoyLogLevel", null) : null) == null) {
         TapjoyLogger.applyLogLevel(level, false);
         return;
      }
      TapjoyLogger.log("Server-side logging enabled. Cannot override.");
   }
}
