package unnamed;

import com.norlanor.presenter.profile.PhotoBookUploadActivity;

/** The activity component's injection of the photobook upload screen. */
public interface PhotoBookUploadActivityInjector {
    void injectPhotoBookUploadActivity(PhotoBookUploadActivity photoBookUploadActivity);
}
