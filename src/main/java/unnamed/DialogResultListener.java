package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity;

/**
 * The photo picker's answer to photo registration. (The shrinker merged Facebook's own FacebookDialogFragment web
 * dialog listener into this class, as its WebDialog.OnCompleteListener kind; that listener is the SDK's, which holds
 * its own, and its target, FacebookDialogFragment's private onCompleteWebDialog, is not callable from here.)
 */
public final class DialogResultListener implements ActivityResultCallback<ActivityResult> {
   public final Object target;

   public DialogResultListener(Object target) {
      this.target = target;
   }

   @Override
   public void onActivityResult(ActivityResult result) {
      // target must be a ProfilePhotoRegistrationActivity.
      ProfilePhotoRegistrationActivity.handlePhotoResult((ProfilePhotoRegistrationActivity) this.target, result);
   }
}
