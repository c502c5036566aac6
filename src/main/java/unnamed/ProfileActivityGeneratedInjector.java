package unnamed;

import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity;

/** The activity component's injection of another user's profile screen (its fields set through ProfileActivityInjector). */
public interface ProfileActivityGeneratedInjector {
    void injectProfileActivity(ProfileActivity profileActivity);
}
