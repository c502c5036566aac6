/*
 * Reads one rounded corner of a display into a CornerInfo holding a type, a radius and a center
 * point. It returns null below API level 31 and when the display reports no corner at the
 * requested position.
 */
package unnamed;

import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.RoundedCorner;

public final class DisplayCornerHelper {
   public static CornerInfo getRoundedCornerInfo(Display display, int position) {
      // Display.getRoundedCorner exists only from API level 31.
      if (Build.VERSION.SDK_INT >= 31) {
         RoundedCorner corner = display.getRoundedCorner(position);
         if (corner != null) {
            int cornerPosition = corner.getPosition();
            int type;
            // Positions 0 through 3 map to the same type numbers; for example, position 2 gives
            // type 2. Any other value is reported as invalid and null is returned.
            if (cornerPosition != 0) {
               type = 1;
               if (cornerPosition != 1) {
                  type = 2;
                  if (cornerPosition != 2) {
                     type = 3;
                     if (cornerPosition != 3) {
                        ChannelErrors.fail(MessageBuilder.withValue(cornerPosition, "Invalid position: "));
                        return null;
                     }
                  }
               }
            } else {
               type = 0;
            }

            int radius = corner.getRadius();
            Point center = corner.getCenter();
            return new CornerInfo(type, radius, center);
         }
      }

      return null;
   }
}
