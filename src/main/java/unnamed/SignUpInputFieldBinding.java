/*
 * Binds the sign-up field layout. bind looks up the edit text, label, required mark and error text
 * under the given root view, then hands them to the private constructor with the root cast to
 * ConstraintLayout. The lookups stop at the first one that gives null, and a NullPointerException
 * then names that view's resource.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.DorvaLia.R;

/** View binding of layout view_signup_field (the sign-up profile's input field). */
public final class SignUpInputFieldBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText editText;
    public final TextView labelText;
    public final TextView requireMark;
    public final TextView errorTextView;

    private SignUpInputFieldBinding(ConstraintLayout root, EditText editText, TextView labelText, TextView requireMark,
                                    TextView errorTextView) {
        this.root = root;
        this.editText = editText;
        this.labelText = labelText;
        this.requireMark = requireMark;
        this.errorTextView = errorTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SignUpInputFieldBinding bind(View rootView) {
        // The id is reassigned before each lookup so that the exception below names the view that
        // failed. For example, a null label_text leaves the id at R.id.label_text.
        int id = R.id.edit_text;
        EditText editText = ViewFinder.find(id, rootView);
        if (editText != null) {
            id = R.id.label_text;
            TextView labelText = ViewFinder.find(id, rootView);
            if (labelText != null) {
                id = R.id.require_mark;
                TextView requireMark = ViewFinder.find(id, rootView);
                if (requireMark != null) {
                    id = R.id.error_text_view;
                    TextView errorTextView = ViewFinder.find(id, rootView);
                    if (errorTextView != null) {
                        // The cast requires the layout's root to be a ConstraintLayout; any other
                        // root type throws ClassCastException.
                        return new SignUpInputFieldBinding((ConstraintLayout) rootView, editText, labelText, requireMark,
                                errorTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
