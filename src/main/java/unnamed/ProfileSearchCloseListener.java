/*
 * Click handler that finishes the profile search splash activity. The clicked view is ignored, so
 * it closes the screen from whichever view it is attached to.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.profile.search.ProfileSearchSplashActivity;

public final class ProfileSearchCloseListener implements View.OnClickListener {
    public final ProfileSearchSplashActivity activity;

    public ProfileSearchCloseListener(ProfileSearchSplashActivity profileSearchSplashActivity) {
        this.activity = profileSearchSplashActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
