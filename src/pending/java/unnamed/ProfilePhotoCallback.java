package unnamed;

import com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity;

/**
 * Receives the registration activity when a profile photo is registered.
 */
public interface ProfilePhotoCallback {
   void onPhotoRegistered(ProfilePhotoRegistrationActivity activity);
}
