/*
 * Opens the system app details settings screen for this app's package and reports back with
 * request code 2000; the context comes from TedPermissionProvider when the class loads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

public final class AppSettingsLauncher {
    public static final Context appContext = TedPermissionProvider.a;

    public static void openAppSettings(Activity activity) {
        activity.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + appContext.getPackageName())), 2000);
    }
}
