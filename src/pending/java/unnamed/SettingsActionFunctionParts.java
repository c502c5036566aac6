package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * SettingsActionFunction's kind 0 (a TimerControl's current time) and its default kind (whether a
 * PermissionRequestState may proceed); nothing creates them, TimerControl is pending and
 * PermissionRequestState exists nowhere, so they stay out of the build.
 */
final class SettingsActionFunctionParts {
   static Object invoke(Object target, int kind) {
      switch (kind) {
         case 0:
            return ((TimerControl) target).getCurrentTime();
         default: {
            PermissionRequestState state = (PermissionRequestState) target;
            List<StatusProvider> permissions = state.permissions;
            // An empty permission list, or one where every status is Granted, yields true.
            if (!permissions.isEmpty()) {
               Iterator<StatusProvider> iterator = permissions.iterator();
               PermissionResult status;
               do {
                  if (!iterator.hasNext()) {
                     return true;
                  }
                  status = iterator.next().getStatus();
                  // A null status throws NullPointerException.
                  status.getClass();
               } while (status.equals(PermissionResult.Granted.INSTANCE));
               // at least one permission is not granted
               if (!((List) state.deniedPermissions.getValue()).isEmpty()) {
                  return false;
               }
            }
            return true;
         }
      }
   }
}
