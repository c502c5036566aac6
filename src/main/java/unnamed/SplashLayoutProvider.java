/*
 * Builds the splash screen's view binding on demand as a Kotlin Function0. invoke inflates
 * activity_splash, checks that container_ad and splash_icon both exist, and returns an
 * ActivitySplashBinding made from the root and the ad container.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.DorvaLia.R;
import com.norlanor.presenter.splash.SplashActivity;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class SplashLayoutProvider implements Function0<Object> {
    public final SplashActivity activity;

    public SplashLayoutProvider(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke() {
        SplashActivity splashActivity = this.activity;
        List<String> list = SplashActivity.deepLinkKeys;
        // Inflating with a null parent and attachToParent false gives a root with no parent; each
        // invoke call inflates a new view tree.
        View viewInflate = splashActivity.getLayoutInflater().inflate(R.layout.activity_splash, (ViewGroup) null, false);
        // id follows the ID being looked up, so the report names the one that is missing.
        int id = R.id.container_ad;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.container_ad);
        if (frameLayout != null) {
            id = R.id.splash_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.splash_icon);
            if (appCompatImageView != null) {
                // Only the root and the FrameLayout are passed to the binding; the icon lookup has
                // to succeed, but its view is not kept.
                return new ActivitySplashBinding((ConstraintLayout) viewInflate, frameLayout);
            }
        }
        // The root must be a ConstraintLayout, or the cast above fails.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }
}
