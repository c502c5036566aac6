package unnamed;

import com.norlanor.presenter.profile.ProfilePreviewActivity;

/** The activity component's injection of the profile preview screen. */
public interface ProfilePreviewActivityInjector {
    void injectProfilePreviewActivity(ProfilePreviewActivity profilePreviewActivity);
}
