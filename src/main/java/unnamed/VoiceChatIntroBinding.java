/*
 * Holds the intro screen's views, each looked up by id once, in the constructor, from a root that
 * bind receives already inflated; callers then reach them as final fields instead of searching the
 * tree again.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.DorvaLia.R;

/** View binding of layout activity_voice_chat_intro. */
public final class VoiceChatIntroBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView back;
    public final FrameLayout historyButtonContainer;
    public final TextView historyTitle;
    /**
     * Three fixed thumbnail slots, each bound whatever number of recent partners there is.
     */
    public final ImageView historyProfile1;
    public final ImageView historyProfile2;
    public final ImageView historyProfile3;
    /**
     * Typed as plain View, so the layout may use any view class for the badge and the tooltip
     * arrow.
     */
    public final View historyNewBadge;
    public final View interestingTooltipArrow;
    public final TextView interestingTooltip;
    public final CheckBox blindCheckbox;
    public final TextView checkboxText;
    public final ImageView blindTooltip;
    public final TextView startButton;
    public final TextView showUsing;

    private VoiceChatIntroBinding(LinearLayout root) {
        this.rootView = root;
        // Every lookup uses findViewById on the root, which searches its descendants and returns
        // null for an absent id, leaving that field null.
        this.back = root.findViewById(R.id.back);
        this.historyButtonContainer = root.findViewById(R.id.history_button_container);
        this.historyTitle = root.findViewById(R.id.history_title);
        this.historyProfile1 = root.findViewById(R.id.history_profile1);
        this.historyProfile2 = root.findViewById(R.id.history_profile2);
        this.historyProfile3 = root.findViewById(R.id.history_profile3);
        this.historyNewBadge = root.findViewById(R.id.history_new_badge);
        this.interestingTooltipArrow = root.findViewById(R.id.interesting_tooltip_arrow);
        this.interestingTooltip = root.findViewById(R.id.interesting_tooltip);
        this.blindCheckbox = root.findViewById(R.id.blind_checkbox);
        this.checkboxText = root.findViewById(R.id.checkbox_text);
        this.blindTooltip = root.findViewById(R.id.blind_tooltip);
        this.startButton = root.findViewById(R.id.start_button);
        this.showUsing = root.findViewById(R.id.show_using);
    }

    public static VoiceChatIntroBinding bind(View root) {
        // Throws ClassCastException unless the root is a LinearLayout, since the constructor
        // accepts only that type.
        return new VoiceChatIntroBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same root that bind was given.
        return rootView;
    }
}
