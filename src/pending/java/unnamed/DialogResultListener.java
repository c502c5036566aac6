package unnamed;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.facebook.FacebookException;
import com.facebook.internal.FacebookDialogFragment;
import com.facebook.internal.WebDialog;
import com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity;

/**
 * Serves two callbacks. target must be the type the active callback casts it to.
 */
public final class DialogResultListener implements WebDialog.OnCompleteListener, ActivityResultHandler {
   public final Object target;

   public DialogResultListener(Object target) {
      this.target = target;
   }

   @Override
   public void onActivityResult(Object result) {
      // target must be a ProfilePhotoRegistrationActivity.
      ProfilePhotoRegistrationActivity.handlePhotoResult((ProfilePhotoRegistrationActivity) this.target, (ActivityResult) result);
   }

   @Override
   public void onComplete(Bundle values, FacebookException error) {
      FacebookDialogFragment.d((FacebookDialogFragment) this.target, values, error);
   }
}
