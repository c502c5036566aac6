/*
 * Inflates the profile message interest bottom sheet layout and holds typed references to its root
 * and six child views. inflate looks up each required child in turn and builds the binding only
 * when all six are found. On the first missing one it reports that ID's resource name through
 * ErrorReporter and returns null, so a caller of inflate must handle a null binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.DorvaLia.R;
import com.dorvalia.designsystem.component.DorvaLiaButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileMessageInterestBottomSheetBinding {

    @NonNull
    public final ImageView buttonCancel;

    @NonNull
    public final ImageView buttonClear;

    @NonNull
    public final DorvaLiaButton buttonLike;

    @NonNull
    public final EditText editMessage;

    @NonNull
    public final CircleImageView imageProfile;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textTitle;

    /**
     * Arguments come root first, then cancel, clear, like, message, profile image and title, the
     * order inflate passes them; swapping the two ImageView arguments would still compile but bind
     * the buttons the wrong way round.
     */
    public ProfileMessageInterestBottomSheetBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView buttonClear, @NonNull DorvaLiaButton dorvaLiaButton, @NonNull EditText editText, @NonNull CircleImageView circleImageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.buttonCancel = imageView;
        this.buttonClear = buttonClear;
        this.buttonLike = dorvaLiaButton;
        this.editMessage = editText;
        this.imageProfile = circleImageView;
        this.textTitle = textView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProfileMessageInterestBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with attachToParent false leaves the inflated root without a parent, so
        // getRoot() returns a view that still has to be added somewhere.
        View viewInflate = layoutInflater.inflate(R.layout.layout_profile_message_interest_bottom_sheet, (ViewGroup) null, false);
        // id is updated before each lookup so the report at the end names the view that failed;
        // for example, a missing edit_message gives the resource name of R.id.edit_message.
        int id = R.id.button_cancel;
        ImageView imageView = (ImageView) ViewBinder.findView(R.id.button_cancel, viewInflate);
        if (imageView != null) {
            id = R.id.button_clear;
            ImageView imageView2 = (ImageView) ViewBinder.findView(R.id.button_clear, viewInflate);
            if (imageView2 != null) {
                id = R.id.button_like;
                DorvaLiaButton dorvaLiaButton = (DorvaLiaButton) ViewBinder.findView(R.id.button_like, viewInflate);
                if (dorvaLiaButton != null) {
                    id = R.id.edit_message;
                    EditText editText = (EditText) ViewBinder.findView(R.id.edit_message, viewInflate);
                    if (editText != null) {
                        id = R.id.image_profile;
                        CircleImageView circleImageView = (CircleImageView) ViewBinder.findView(R.id.image_profile, viewInflate);
                        if (circleImageView != null) {
                            id = R.id.text_title;
                            TextView textView = (TextView) ViewBinder.findView(R.id.text_title, viewInflate);
                            if (textView != null) {
                                // The root is cast to ConstraintLayout here, so a layout whose
                                // root is another type fails with ClassCastException instead of
                                // reaching the report.
                                return new ProfileMessageInterestBottomSheetBinding((ConstraintLayout) viewInflate, imageView, imageView2, dorvaLiaButton, editText, circleImageView, textView);
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter.report("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
        return null;
    }
}
