package unnamed;

import com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity;

/**
 * Fills the injected fields of ProfilePhotoRegistrationActivity (the activity component).
 */
public interface ProfilePhotoCallback {
   void injectProfilePhotoRegistrationActivity(ProfilePhotoRegistrationActivity activity);
}
