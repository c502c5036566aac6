/*
 * Inflates activity_profile_photo_registration for the held activity and looks up its required
 * child views one after another, building an ActivityProfilePhotoRegistrationBinding only when
 * every lookup succeeds. Before each lookup, missingId is set to the ID being searched for. When a
 * lookup fails, the ID it holds names the first absent view. That name goes into the error message
 * passed to ErrorReporter.report, and the factory returns null instead of a binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.DorvaLia.R;
import com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity;
import com.dorvalia.designsystem.component.DorvaLiaButton;
import kotlin.jvm.functions.Function0;

public final class ProfilePhotoBindingFactory implements Function0 {

    public final ProfilePhotoRegistrationActivity activity;

    public ProfilePhotoBindingFactory(final ProfilePhotoRegistrationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int n = ProfilePhotoRegistrationActivity.stableFlags;
        // The layout is inflated with no parent and attachToRoot false, so the root view is
        // returned detached.
        final View rootView = this.activity.getLayoutInflater().inflate(R.layout.activity_profile_photo_registration, null, false);
        // missingId always holds the ID of the lookup in progress; if button_back and button_guide
        // are found but recycler is not, it still holds R.id.recycler when control falls out of
        // the nested checks.
        int missingId = R.id.button_back;
        final ImageView imageView = (ImageView) ViewBinder.findView(R.id.button_back, rootView);
        if (imageView != null) {
            missingId = R.id.button_guide;
            final TextView textView = (TextView)ViewBinder.findView(R.id.button_guide, rootView);
            if (textView != null) {
                missingId = R.id.recycler;
                final RecyclerView recyclerView = (RecyclerView)ViewBinder.findView(R.id.recycler, rootView);
                if (recyclerView != null) {
                    missingId = R.id.sign_up;
                    final DorvaLiaButton dorvaLiaButton = (DorvaLiaButton)ViewBinder.findView(R.id.sign_up, rootView);
                    if (dorvaLiaButton != null) {
                        missingId = R.id.sign_up_layout;
                        // sign_up_layout and, further down, toolbar are only checked for presence;
                        // neither is passed to the binding constructor.
                        if ((ConstraintLayout)ViewBinder.findView(R.id.sign_up_layout, rootView) != null) {
                            missingId = R.id.text_tool_tip;
                            final TextView textView2 = (TextView)ViewBinder.findView(R.id.text_tool_tip, rootView);
                            if (textView2 != null) {
                                missingId = R.id.toolbar;
                                if ((ConstraintLayout)ViewBinder.findView(R.id.toolbar, rootView) != null) {
                                    missingId = R.id.txt_title;
                                    final TextView textView3 = (TextView)ViewBinder.findView(R.id.txt_title, rootView);
                                    if (textView3 != null) {
                                        // Casting rootView to ConstraintLayout requires the
                                        // layout's root element to be a ConstraintLayout,
                                        // otherwise this throws ClassCastException.
                                        return new ActivityProfilePhotoRegistrationBinding((ConstraintLayout)rootView, imageView, textView, recyclerView, dorvaLiaButton, textView2, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        // getResourceName turns the numeric ID into its full resource name, so the report names
        // the view rather than a bare integer.
        sb.append(rootView.getResources().getResourceName(missingId));
        ErrorReporter.report(sb.toString());
        // Callers receive null, not a partial binding, whenever any required view is missing.
        return null;
    }
}
