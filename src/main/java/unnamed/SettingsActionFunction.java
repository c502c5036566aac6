/*
 * Runs a deferred action on a target chosen by kind. Only kind 1 does work, opening the system
 * notification settings page for the app from a PeopleAroundFragment; kind 0 and any other kind
 * return Unit at once.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SettingsActionFunction implements Function0 {
   public final int kind;
   public final Object target;

   public SettingsActionFunction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            // Kind 0 (a TimerControl's time) and the default kind (a PermissionRequestState's check) wait in
            // SettingsActionFunctionParts: TimerControl is pending and PermissionRequestState exists nowhere.
            return Unit.INSTANCE;
         case 1: {
            // requireActivity throws if the fragment is not attached to an activity, so this must
            // run while it is attached.
            Fragment fragment = (PeopleAroundFragment) target;
            Context context = fragment.requireActivity();
            Context packageContext = fragment.requireActivity();
            packageContext.getClass();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // The package name goes in twice, once under the literal app_package key and once
            // under Settings.EXTRA_APP_PACKAGE, alongside the uid under app_uid.
            intent.putExtra("app_package", packageContext.getPackageName());
            intent.putExtra("app_uid", packageContext.getApplicationInfo().uid);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageContext.getPackageName());
            context.startActivity(intent);
            return Unit.INSTANCE;
         }
         default:
            return Unit.INSTANCE;
      }
   }
}
