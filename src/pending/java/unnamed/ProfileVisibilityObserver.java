/*
 * Shows or hides the profile view of the record fragment as the observed Boolean changes.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileVisibilityObserver implements ValueObserver {
   public final VoiceMsgRecordFragment fragment;

   public ProfileVisibilityObserver(VoiceMsgRecordFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      Boolean visible = (Boolean)value;
      VoiceMsgRecordFragment recordFragment = this.fragment;
      ProfileBinding binding = recordFragment.binding;
      if (binding != null) {
         // true gives VISIBLE (0) and false gives GONE (8).
         binding.profileView.setVisibility(visible ? 0 : 8);
      } else {
         // The binding must be set before any change arrives; otherwise Kotlin's
         // uninitialized-property exception is thrown.
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }
}
