package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.norlanor.presenter.profile.search.ProfileSearchSplashActivity;

public final class ProfileSearchTouchListener implements View.OnTouchListener {
    public final ProfileSearchSplashActivity activity;

    public ProfileSearchTouchListener(ProfileSearchSplashActivity profileSearchSplashActivity) {
        this.activity = profileSearchSplashActivity;
    }

    /**
     * Action 0 (down) clears disposables, stopping the pending timer. Action 1 (up) or 3 (cancel)
     * restarts it.
     * Returns false so the view still handles the touch.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getAction();
        ProfileSearchSplashActivity splashActivity = this.activity;
        if (actionMasked != 0) {
            if (actionMasked == 1 || actionMasked == MotionEvent.ACTION_CANCEL) {
                splashActivity.startSplashTimer();
            }
        } else {
            splashActivity.disposables.clear();
        }

        return false;
    }
}
