/*
 * Resolves an activity's declared parent into an Intent for up navigation. getParentActivityName
 * reads the manifest ActivityInfo, preferring parentActivityName and falling back to the
 * android.support.PARENT_ACTIVITY meta-data entry. Both intent builders then look up the parent's
 * own parent. If there is none, the parent gets a main-activity intent; otherwise it gets a plain
 * component intent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public final class ParentActivityNavUtils {
   public static Intent getParentActivityIntent(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
      String parentName = getParentActivityName(context, componentName);
      if (parentName == null) {
         return null;
      }

      ComponentName parent = new ComponentName(componentName.getPackageName(), parentName);
      // Intent.makeMainActivity gives a parent with no parent of its own the ACTION_MAIN launcher
      // intent.
      if (getParentActivityName(context, parent) == null) {
         return Intent.makeMainActivity(parent);
      }

      return new Intent().setComponent(parent);
   }

   public static Intent getParentIntent(AppCompatActivity activity) {
      // The activity's own override takes priority, and the manifest lookup runs only when it
      // returns null.
      Intent parentIntent = activity.getParentActivityIntent();
      if (parentIntent != null) {
         return parentIntent;
      }

      String parentName;
      try {
         parentName = getParentActivityName(activity, activity.getComponentName());
      } catch (PackageManager.NameNotFoundException e) {
         // If the activity itself cannot be found, the exception is passed to
         // ExceptionUtils.wrapIllegalArgument and null is returned.
         ExceptionUtils.wrapIllegalArgument(e);
         return null;
      }

      if (parentName == null) {
         return null;
      }

      ComponentName parent = new ComponentName(activity, parentName);
      try {
         if (getParentActivityName(activity, parent) == null) {
            return Intent.makeMainActivity(parent);
         }

         return new Intent().setComponent(parent);
      } catch (PackageManager.NameNotFoundException e) {
         Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentName + "' in manifest");
         return null;
      }
   }

   public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
      ActivityInfo activityInfo = context.getPackageManager()
            .getActivityInfo(componentName, Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072);
      String parentName = activityInfo.parentActivityName;
      if (parentName != null) {
         return parentName;
      } else {
         BaseBundle metaData = activityInfo.metaData;
         if (metaData == null) {
            return null;
         } else {
            String name = metaData.getString("android.support.PARENT_ACTIVITY");
            if (name == null) {
               return null;
            } else if (name.charAt(0) == '.') {
               // relative names are resolved against the application package
               return context.getPackageName() + name;
            } else {
               return name;
            }
         }
      }
   }
}
