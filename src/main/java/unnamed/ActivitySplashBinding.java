/*
 * Holds the splash screen's root and its banner container, both passed in by the caller with no
 * lookup or null check here; getRoot returns the root.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout activity_splash. */
public final class ActivitySplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout flBannerContainer;

    public ActivitySplashBinding(ConstraintLayout rootView, FrameLayout flBannerContainer) {
        this.rootView = rootView;
        this.flBannerContainer = flBannerContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
