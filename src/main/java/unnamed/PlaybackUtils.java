/*
 * Stateless playback helpers that produce a clamped progress percentage, build a minutes:seconds
 * label from milliseconds, and set a view's system UI flags for fullscreen, choosing the flags by
 * the API level read once into sdkVersion.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public final class PlaybackUtils {
   public static final int sdkVersion = Build.VERSION.SDK_INT;

   public static int percentOf(long progress, long duration) {
      // Multiplies before truncating to int, then clamps to 0..100; for example, progress 30000 of
      // 120000 gives 25, a zero or negative duration gives 0, and progress past the end gives 100.
      int percent = duration > 0L ? (int)((double)progress * 1.0D / (double)duration * (double)100) : 0;
      percent = Math.max(0, percent);
      return Math.min(percent, 100);
   }

   public static String formatDuration(long time) {
      StringBuilder strBuilder = new StringBuilder();
      // Minutes are not wrapped at the hour, while seconds are taken within the minute, so 3723000
      // ms gives 62 and 3, printed "62:03"; 65000 gives "01:05"; a zero or negative part prints as
      // "00".
      long mins = time / (long)60000;
      long secs = time % (long)3600000 % (long)60000 / (long)1000;
      if (mins >= (long)10) {
         strBuilder.append(mins);
      } else if (mins > (long)0) {
         strBuilder.append(0);
         strBuilder.append(mins);
      } else {
         strBuilder.append("00");
      }

      strBuilder.append(":");
      if (secs >= (long)10) {
         strBuilder.append(secs);
      } else if (secs > (long)0) {
         strBuilder.append(0);
         strBuilder.append(secs);
      } else {
         strBuilder.append("00");
      }

      return strBuilder.toString();
   }

   public static void setFullscreen(View view, boolean enabled) {
      if (view != null) {
         if (enabled) {
            view.setSystemUiVisibility(0);
         } else {
            int flags;
            if (sdkVersion >= 19) {
               flags = 3846;
               view.setSystemUiVisibility(flags);
            } else if (sdkVersion >= 16) {
               flags = 0 | 1 | 4;
               view.setSystemUiVisibility(flags);
            } else {
               flags = 1;
               view.setSystemUiVisibility(flags);
            }

         }
      }
   }
}
