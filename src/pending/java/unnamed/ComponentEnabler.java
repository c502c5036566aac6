/*
 * Turns an app component on or off through PackageManager by its class name, logging the outcome
 * either way.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public final class ComponentEnabler {
   static {
      Logger.createTag("PackageManagerHelper");
   }

   public static void setComponentEnabled(Context ctx, Class<?> cls, boolean enabled) {
      try {
         PackageManager pm = ctx.getPackageManager();
         ComponentName component = new ComponentName(ctx, cls.getName());
         // 1 = enabled, 2 = disabled; flag 1 keeps the app from being killed
         pm.setComponentEnabledSetting(component, enabled ? 1 : 2, 1);
         Logger.getInstance().verbose();
      } catch (Exception e) {
         Logger.getInstance().verbose(e);
      }
   }
}
