/*
 * Inflates fragment_fast_matching once and looks up its views by id, so FastMatchingFragment can
 * return root from onCreateView and switch the waiting texts and buttons for each mode.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.DorvaLia.R;

/** The views of fragment_fast_matching (FastMatchingFragment), as VoiceChatMetadataObserver uses them. */
public final class FastMatchingBinding {
    public final View root;
    public final ImageView profileImage;
    public final TextView waitingMessageText;
    public final TextView quickWaitingMessageText;
    public final TextView snackbarMessageText;
    public final TextView etaPlaceholderText;
    public final TextView cancelQuickButton;
    public final View quickButton;
    public final TextView quickButtonText;

    /**
     * Each field is looked up once here. findViewById gives null when the layout lacks the id, and
     * a view of another class fails with a cast error at its assignment.
     */
    private FastMatchingBinding(View root) {
        this.root = root;
        profileImage = root.findViewById(R.id.fast_matching_profile_image);
        waitingMessageText = root.findViewById(R.id.fast_matching_waiting_message);
        quickWaitingMessageText = root.findViewById(R.id.fast_matching_quick_waiting_message);
        snackbarMessageText = root.findViewById(R.id.fast_matching_snackbar_message);
        etaPlaceholderText = root.findViewById(R.id.fast_matching_eta_placeholder);
        cancelQuickButton = root.findViewById(R.id.fast_matching_cancel_quick_button);
        quickButton = root.findViewById(R.id.fast_matching_quick_button);
        quickButtonText = root.findViewById(R.id.fast_matching_quick_button_text);
    }

    public static FastMatchingBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root has no layout params until the fragment's container adds
        // it.
        return new FastMatchingBinding(inflater.inflate(R.layout.fragment_fast_matching, null, false));
    }
}
