/*
 * Supplier with two modes chosen by id. Mode 0 reads the "permissions" string-list extra from a
 * PermissionTutorialActivity's intent and returns it as a String array, or an empty array when the
 * extra is absent. Any other id returns the stored value cast to String.
 */
package unnamed;

import com.norlanor.presenter.permission_tutorial.PermissionTutorialActivity;

import java.util.Collection;
import kotlin.jvm.functions.Function0;

public final class PermissionsProvider implements Function0 {
   public final int id;
   public final Object value;

   public PermissionsProvider(Object value, int id) {
      this.id = id;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0: {
         PermissionTutorialActivity activity = (PermissionTutorialActivity)this.value;
         int defaultValue = PermissionTutorialActivity.defaultValue;
         Collection permissions = activity.getIntent().getStringArrayListExtra("permissions");
         String[] result = new String[0];
         if (permissions != null) {
            // Passing a zero-length array makes toArray allocate one of the right size; for
            // example, three permissions give a new array of length 3.
            result = (String[])permissions.toArray(result);
            if (result != null) {
               return result;
            }
         }

         return result;
      }
      default:
         return (String)this.value;
      }
   }
}
