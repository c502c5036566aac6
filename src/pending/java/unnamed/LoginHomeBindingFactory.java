/*
 * Builds the login-home screen's view binding. It inflates the layout without a parent and looks
 * up each required child view by ID, in a fixed order. The lookups nest, so the first missing view
 * stops the chain and later views are never looked up. The variable id always holds the ID being
 * looked up, so the failure path can name it. On success a LoginHomeBinding is built; on failure
 * the missing view is reported and null is returned, so callers must handle null.
 */
package unnamed;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norlanor.presenter.loginhome.LoginButton;
import com.norlanor.presenter.loginhome.LoginHomeActivity;
import kotlin.jvm.functions.Function0;

public final class LoginHomeBindingFactory implements Function0 {
    public final LoginHomeActivity activity;

    public LoginHomeBindingFactory(final LoginHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int classInit = LoginHomeActivity.CLASS_INIT;
        // With a null parent and false for attach, the root gets no parent layout params and comes
        // back detached.
        final View root = this.activity.getLayoutInflater().inflate(com.DorvaLia.R.layout.activity_login_home, null, false);
        // id is set before each lookup. If that lookup returns null, id still names that view when
        // control falls through to the error path.
        int id = com.DorvaLia.R.id.button_other;
        final TextView loginButtonOther2 = (TextView) ViewBinder.findById(com.DorvaLia.R.id.button_other, root);
        if (loginButtonOther2 != null) {
            id = com.DorvaLia.R.id.button_relogin;
            final LoginButton loginButton2 = (LoginButton) ViewBinder.findById(com.DorvaLia.R.id.button_relogin, root);
            if (loginButton2 != null) {
                id = com.DorvaLia.R.id.image_onboarding;
                final AppCompatImageView imageOnboarding2 = (AppCompatImageView) ViewBinder.findById(com.DorvaLia.R.id.image_onboarding, root);
                if (imageOnboarding2 != null) {
                    id = com.DorvaLia.R.id.layout_login_buttons;
                    final ConstraintLayout layoutLoginButtons2 = (ConstraintLayout) ViewBinder.findById(com.DorvaLia.R.id.layout_login_buttons, root);
                    if (layoutLoginButtons2 != null) {
                        id = com.DorvaLia.R.id.layout_login_buttons_login;
                        final ConstraintLayout layoutLoginButtonsLogin2 = (ConstraintLayout) ViewBinder.findById(com.DorvaLia.R.id.layout_login_buttons_login, root);
                        if (layoutLoginButtonsLogin2 != null) {
                            id = com.DorvaLia.R.id.layout_login_buttons_re;
                            final ConstraintLayout loginReact2 = (ConstraintLayout) ViewBinder.findById(com.DorvaLia.R.id.layout_login_buttons_re, root);
                            if (loginReact2 != null) {
                                id = com.DorvaLia.R.id.recycler_horizontal;
                                final RecyclerView recyclerHorizontal2 = (RecyclerView) ViewBinder.findById(com.DorvaLia.R.id.recycler_horizontal, root);
                                if (recyclerHorizontal2 != null) {
                                    id = com.DorvaLia.R.id.recycler_vertical;
                                    final RecyclerView recyclerVertical = (RecyclerView) ViewBinder.findById(com.DorvaLia.R.id.recycler_vertical, root);
                                    if (recyclerVertical != null) {
                                        id = com.DorvaLia.R.id.surface_onboarding;
                                        final SurfaceView surfaceOnboarding2 = (SurfaceView) ViewBinder.findById(com.DorvaLia.R.id.surface_onboarding, root);
                                        if (surfaceOnboarding2 != null) {
                                            id = com.DorvaLia.R.id.text_current_activity;
                                            // text_current_activity must exist for the binding to
                                            // be built, but it is not kept, and the binding has no
                                            // slot for it.
                                            if ((TextView) ViewBinder.findById(com.DorvaLia.R.id.text_current_activity, root) != null) {
                                                id = com.DorvaLia.R.id.text_policy;
                                                final TextView textPolicy2 = (TextView) ViewBinder.findById(com.DorvaLia.R.id.text_policy, root);
                                                if (textPolicy2 != null) {
                                                    id = com.DorvaLia.R.id.text_title;
                                                    // Each lookup casts to a fixed view type; a view of
                                                    // another type in the layout throws
                                                    // ClassCastException.
                                                    final ImageView textTitle2 = (ImageView) ViewBinder.findById(com.DorvaLia.R.id.text_title, root);
                                                    if (textTitle2 != null) {
                                                        id = com.DorvaLia.R.id.video_frame;
                                                        final AspectRatioFrameLayout videoFrame2 = (AspectRatioFrameLayout) ViewBinder.findById(com.DorvaLia.R.id.video_frame, root);
                                                        if (videoFrame2 != null) {
                                                            id = com.DorvaLia.R.id.view_dim_image;
                                                            final View viewDimImage2 = ViewBinder.findById(com.DorvaLia.R.id.view_dim_image, root);
                                                            if (viewDimImage2 != null) {
                                                                // The root is cast to ConstraintLayout, so the
                                                                // layout's top element must be one. The binding
                                                                // receives 13 child views in lookup order, without
                                                                // text_current_activity.
                                                                final LoginHomeBinding binding = new LoginHomeBinding((ConstraintLayout)root, loginButtonOther2, loginButton2, imageOnboarding2, layoutLoginButtons2, layoutLoginButtonsLogin2, loginReact2, recyclerHorizontal2, recyclerVertical, surfaceOnboarding2, textPolicy2, textTitle2, videoFrame2, viewDimImage2);
                                                                return binding;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if recycler_vertical is missing,
        // id still equals recycler_vertical, and the message ends with that view's resource name.
        final String format = "Missing required view with ID: ";
        // getResourceName throws Resources.NotFoundException if the ID has no resource entry.
        final String concat = format.concat(root.getResources().getResourceName(id));
        ErrorReporter.report(concat);
        return null;
    }
}
